/*
 * Builds DeepLinkInteractor for dependency injection from seven providers. get pulls one value
 * from each, in field order, and passes them through newInstance to the interactor's constructor.
 * create offers the same wiring as the public constructor, and newInstance lets callers that
 * already hold the seven values skip the providers. Nothing but the providers is stored.
 */
package level.travel.presentation.user_story.deeplink.interactor;

import app.gateway.DeepLinkSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade2;
import level.travel.business_logic.facade.hotel.HotelInfoService;
import level.travel.business_logic.facade.hotel.HotelPackageOperations;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;
import hits.HitStorageFacade;

public final class DeepLinkInteractorFactory implements Factory<DeepLinkInteractor> {
  private final Provider<MelroNixFacadeApi> melroNixProvider;

  /**
   * Yields a HotelInfoService despite the search name. dealProvider yields the HitStorageFacade
   * and linkProvider yields the DeepLinkSource, so match fields by type.
   */
  private final Provider<HotelInfoService> searchProvider;

  private final Provider<HitStorageFacade> dealProvider;

  private final Provider<ClientFacade2> clientFacadeProvider;

  private final Provider<WishListFacadeApi> wishListProvider;

  private final Provider<DeepLinkSource> linkProvider;

  private final Provider<HotelPackageOperations> hotelFacadeProvider;

  public DeepLinkInteractorFactory(Provider<MelroNixFacadeApi> melroNixProvider,
      Provider<HotelInfoService> searchProvider, Provider<HitStorageFacade> dealProvider,
      Provider<ClientFacade2> clientFacadeProvider,
      Provider<WishListFacadeApi> wishListProvider, Provider<DeepLinkSource> linkProvider,
      Provider<HotelPackageOperations> hotelFacadeProvider) {
    this.melroNixProvider = melroNixProvider;
    this.searchProvider = searchProvider;
    this.dealProvider = dealProvider;
    this.clientFacadeProvider = clientFacadeProvider;
    this.wishListProvider = wishListProvider;
    this.linkProvider = linkProvider;
    this.hotelFacadeProvider = hotelFacadeProvider;
  }

  @Override
  public DeepLinkInteractor get() {
    // Every call builds a new interactor. It receives whatever each provider returns at that
    // moment, fetched once apiece and left to right.
    return newInstance(melroNixProvider.get(), searchProvider.get(), dealProvider.get(), clientFacadeProvider.get(), wishListProvider.get(), linkProvider.get(), hotelFacadeProvider.get());
  }

  public static DeepLinkInteractorFactory create(Provider<MelroNixFacadeApi> melroNixProvider,
      Provider<HotelInfoService> searchProvider, Provider<HitStorageFacade> dealProvider,
      Provider<ClientFacade2> clientFacadeProvider,
      Provider<WishListFacadeApi> wishListProvider, Provider<DeepLinkSource> linkProvider,
      Provider<HotelPackageOperations> hotelFacadeProvider) {
    return new DeepLinkInteractorFactory(melroNixProvider, searchProvider, dealProvider, clientFacadeProvider, wishListProvider, linkProvider, hotelFacadeProvider);
  }

  /**
   * Parameter names differ from the field names, for example searchService and dealApi. Only
   * position links them to the fields and to the interactor's constructor, whose argument order
   * this call copies.
   */
  public static DeepLinkInteractor newInstance(MelroNixFacadeApi melroNixFacade,
      HotelInfoService searchService, HitStorageFacade dealApi, ClientFacade2 clientFacade,
      WishListFacadeApi wishListFacade, DeepLinkSource linkSource,
      HotelPackageOperations hotelFacade) {
    return new DeepLinkInteractor(melroNixFacade, searchService, dealApi, clientFacade, wishListFacade, linkSource, hotelFacade);
  }
}
