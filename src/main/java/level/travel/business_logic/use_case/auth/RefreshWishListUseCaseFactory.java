/*
 * Builds RefreshWishListUseCase objects that combine the wish list facade with a WishListViewModel
 * from the presentation layer. get() reads the facade provider, then the view model provider, and
 * newInstance passes both to the constructor in that order. Whether use cases share one view model
 * depends on what the view model provider returns on each call, since this class asks it anew
 * every time.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;

public final class RefreshWishListUseCaseFactory implements Factory<RefreshWishListUseCase> {
  private final Provider<WishListFacadeApi> wishListProvider;

  private final Provider<WishListViewModel> feedViewModelProvider;

  public RefreshWishListUseCaseFactory(Provider<WishListFacadeApi> wishListProvider,
      Provider<WishListViewModel> feedViewModelProvider) {
    this.wishListProvider = wishListProvider;
    this.feedViewModelProvider = feedViewModelProvider;
  }

  @Override
  public RefreshWishListUseCase get() {
    return newInstance(wishListProvider.get(), feedViewModelProvider.get());
  }

  public static RefreshWishListUseCaseFactory create(
      Provider<WishListFacadeApi> wishListProvider,
      Provider<WishListViewModel> feedViewModelProvider) {
    return new RefreshWishListUseCaseFactory(wishListProvider, feedViewModelProvider);
  }

  /**
   * Static entry point for callers that already hold both objects; order is facade first, view
   * model second.
   */
  public static RefreshWishListUseCase newInstance(WishListFacadeApi wishListFacadeApi,
      WishListViewModel viewModel) {
    return new RefreshWishListUseCase(wishListFacadeApi, viewModel);
  }
}
