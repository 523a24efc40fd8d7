/*
 * Builds a new WishListFeedInteractor from a WishListFacadeApi, a ClientFacade2 and an
 * EventLogger. get asks the three stored providers once each, in that order, and passes the values
 * to newInstance, so each call returns a separate interactor. create and the constructor only keep
 * the providers.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import level.travel.business_logic.use_case.common.EventLogger;

public final class WishListFeedInteractorFactory implements Factory<WishListFeedInteractor> {
  private final Provider<WishListFacadeApi> wishListProvider;

  private final Provider<ClientFacade2> clientProvider;

  /**
   * Despite its name, useCaseProvider yields an EventLogger, which is passed to the interactor as
   * its third argument.
   */
  private final Provider<EventLogger> useCaseProvider;

  public WishListFeedInteractorFactory(Provider<WishListFacadeApi> wishListProvider,
      Provider<ClientFacade2> clientProvider, Provider<EventLogger> useCaseProvider) {
    this.wishListProvider = wishListProvider;
    this.clientProvider = clientProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WishListFeedInteractor get() {
    return newInstance(wishListProvider.get(), clientProvider.get(), useCaseProvider.get());
  }

  public static WishListFeedInteractorFactory create(Provider<WishListFacadeApi> wishListProvider,
      Provider<ClientFacade2> clientProvider, Provider<EventLogger> useCaseProvider) {
    return new WishListFeedInteractorFactory(wishListProvider, clientProvider, useCaseProvider);
  }

  /**
   * Callers that already hold all three values can use newInstance directly and bypass the
   * providers.
   */
  public static WishListFeedInteractor newInstance(WishListFacadeApi wishList, ClientFacade2 client,
      EventLogger useCase) {
    return new WishListFeedInteractor(wishList, client, useCase);
  }
}
