/*
 * Creates HotelExperienceViewModel from two injected providers plus a SavedStateHandle that the
 * caller supplies when the view model is made. It has no get() like a plain Factory. Instead,
 * createViewModel resolves the ResourceProvider and the MelroNixRouter and pairs them with the
 * given handle.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_experience;

import androidx.lifecycle.SavedStateHandle;

import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

public final class HotelExperienceViewModelFactory {
  private final javax.inject.Provider<ResourceProvider> navigatorProvider;

  private final javax.inject.Provider<MelroNixRouter> routerProvider;

  public HotelExperienceViewModelFactory(javax.inject.Provider<ResourceProvider> navigatorProvider,
      javax.inject.Provider<MelroNixRouter> routerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
  }

  public static HotelExperienceViewModelFactory create(
      javax.inject.Provider<ResourceProvider> navigatorProvider, javax.inject.Provider<MelroNixRouter> routerProvider) {
    return new HotelExperienceViewModelFactory(navigatorProvider, routerProvider);
  }

  public static HotelExperienceViewModel newInstance(ResourceProvider navigator,
      MelroNixRouter router, SavedStateHandle savedStateHandle) {
    return new HotelExperienceViewModel(navigator, router, savedStateHandle);
  }

  /**
   * HotelExperienceViewModelProviderFactory calls this. Both providers are resolved anew on each
   * call, in the order the constructor expects.
   */
  public HotelExperienceViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(navigatorProvider.get(), routerProvider.get(), savedStateHandle);
  }
}
