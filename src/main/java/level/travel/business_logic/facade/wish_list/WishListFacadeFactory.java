/*
 * Wires a WishListFacade from a WishListNetworkService and a WishListLocalService. create() and
 * the constructor only keep the two providers. The services are fetched when get() runs, which
 * hands them to newInstance in the order the facade constructor takes them.
 */
package level.travel.business_logic.facade.wish_list;

import wishlist.WishListLocalService;
import wishlist.WishListNetworkService;

import dagger.internal.Factory;

public final class WishListFacadeFactory implements Factory<WishListFacade> {
  private final javax.inject.Provider<WishListNetworkService> wishListServiceProvider;

  private final javax.inject.Provider<WishListLocalService> wishListLocalServiceProvider;

  public WishListFacadeFactory(
      javax.inject.Provider<WishListNetworkService> wishListServiceProvider,
      javax.inject.Provider<WishListLocalService> wishListLocalServiceProvider) {
    this.wishListServiceProvider = wishListServiceProvider;
    this.wishListLocalServiceProvider = wishListLocalServiceProvider;
  }

  public static WishListFacadeFactory create(
      javax.inject.Provider<WishListNetworkService> wishListServiceProvider,
      javax.inject.Provider<WishListLocalService> wishListLocalServiceProvider) {
    return new WishListFacadeFactory(wishListServiceProvider, wishListLocalServiceProvider);
  }

  public static WishListFacade newInstance(
      WishListNetworkService wishListNetworkService, WishListLocalService wishListLocalService) {
    return new WishListFacade(wishListNetworkService, wishListLocalService);
  }

  @Override
  public WishListFacade get() {
    // Each call builds a fresh facade. Whether the two services themselves are shared depends on
    // what their providers return.
    return newInstance(wishListServiceProvider.get(), wishListLocalServiceProvider.get());
  }
}
