/*
 * Supplies a PriceAlertRouter by passing the Fragment from its provider to
 * FragmentNavigatorFactory.create. The module instance is stored once, while the fragment is
 * fetched again on each get.
 */
package level.travel.presentation.user_story.price_alert.modules.frame;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceAlertFrameDependencyFactory implements Factory<PriceAlertRouter> {
  private final FragmentNavigatorFactory module;

  private final Provider<Fragment> fragmentProvider;

  public PriceAlertFrameDependencyFactory(FragmentNavigatorFactory module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PriceAlertFrameDependencyFactory create(FragmentNavigatorFactory module,
      Provider<Fragment> fragmentProvider) {
    return new PriceAlertFrameDependencyFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when create returns null, so a null
   * router never reaches a caller.
   */
  public static PriceAlertRouter newInstance(FragmentNavigatorFactory instance,
      Fragment fragment) {
    // The module's result must not be null.
    return Preconditions.checkNotNullFromProvides(instance.create(fragment));
  }

  @Override
  public PriceAlertRouter get() {
    // Each call asks the module again with the fragment the provider currently returns.
    return newInstance(module, fragmentProvider.get());
  }
}
