/*
 * Supplies CheckoutUseCase objects to Dagger from nine providers, running from MelroNixFacadeApi
 * through RateAppStateStore. The constructor only stores the providers. get() resolves all nine
 * and passes them to createInstance, which forwards them by position to the CheckoutUseCase
 * constructor. The argument order is the same in the constructor, create, get and createInstance,
 * so adding or removing a dependency means changing all four together.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.affiliate.AffiliateMarkerRepository;

import app.gateway.SimilarToursSource;

import dalravel.DalravelCreditApi;

import app.storage2.RateAppStateStore;

import level.travel.business_logic.facade.client.ClientFacade2;

import level.travel.business_logic.facade.hotel.HotelPackageOperations;

import level.travel.business_logic.facade.order.OrderFacadeApi;

import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;

import level.travel.business_logic.facade.wish_list.WishListFacadeApi;

public final class CheckoutUseCaseFactory implements Factory<CheckoutUseCase> {
    /**
     * First argument to the use case.
     */
    private final Provider<MelroNixFacadeApi> melroNixFacadeProvider;

    private final Provider<HotelPackageOperations> hotelPackageFacadeProvider;

    private final Provider<OrderFacadeApi> orderFacadeProvider;

    /**
     * Holds a ClientFacade2 rather than the ClientFacade used by the survey interactor; it is
     * passed fourth.
     */
    private final Provider<ClientFacade2> clientFacadeProvider;

    /**
     * Holds a SimilarToursSource, which is passed fifth as similarToursFacade.
     */
    private final Provider<SimilarToursSource> similarToursFacadeProvider;

    /**
     * Holds an AffiliateMarkerRepository, which is passed sixth as affiliateMarkerFacade.
     */
    private final Provider<AffiliateMarkerRepository> affiliateMarkerFacadeProvider;

    /**
     * Holds a DalravelCreditApi, which is passed seventh under the name dalravelFacade.
     */
    private final Provider<DalravelCreditApi> dalravelFacadeProvider;

    private final Provider<WishListFacadeApi> wishListFacadeProvider;

    /**
     * Holds a RateAppStateStore, which is the ninth and last argument, passed as rateAppPrefs.
     */
    private final Provider<RateAppStateStore> rateAppPrefsProvider;

    public CheckoutUseCaseFactory(Provider<MelroNixFacadeApi> melroNixFacadeProvider,
            Provider<HotelPackageOperations> hotelPackageFacadeProvider,
            Provider<OrderFacadeApi> orderFacadeProvider,
            Provider<ClientFacade2> clientFacadeProvider,
            Provider<SimilarToursSource> similarToursFacadeProvider,
            Provider<AffiliateMarkerRepository> affiliateMarkerFacadeProvider,
            Provider<DalravelCreditApi> dalravelFacadeProvider,
            Provider<WishListFacadeApi> wishListFacadeProvider,
            Provider<RateAppStateStore> rateAppPrefsProvider) {
        this.melroNixFacadeProvider = melroNixFacadeProvider;
        this.hotelPackageFacadeProvider = hotelPackageFacadeProvider;
        this.orderFacadeProvider = orderFacadeProvider;
        this.clientFacadeProvider = clientFacadeProvider;
        this.similarToursFacadeProvider = similarToursFacadeProvider;
        this.affiliateMarkerFacadeProvider = affiliateMarkerFacadeProvider;
        this.dalravelFacadeProvider = dalravelFacadeProvider;
        this.wishListFacadeProvider = wishListFacadeProvider;
        this.rateAppPrefsProvider = rateAppPrefsProvider;
    }

    @Override
    public CheckoutUseCase get() {
        // Calls the nine providers left to right on every call. If one throws, no use case is
        // built and the providers to its right are not called. For example, a failure in the third
        // provider, OrderFacadeApi, leaves the remaining six untouched.
        return createInstance(this.melroNixFacadeProvider.get(), this.hotelPackageFacadeProvider.get(), this.orderFacadeProvider.get(), this.clientFacadeProvider.get(), this.similarToursFacadeProvider.get(), this.affiliateMarkerFacadeProvider.get(), this.dalravelFacadeProvider.get(), this.wishListFacadeProvider.get(), this.rateAppPrefsProvider.get());
    }

    /**
     * Static twin of the constructor, with an identical parameter list.
     */
    public static CheckoutUseCaseFactory create(Provider<MelroNixFacadeApi> melroNixFacadeProvider,
            Provider<HotelPackageOperations> hotelPackageFacadeProvider,
            Provider<OrderFacadeApi> orderFacadeProvider,
            Provider<ClientFacade2> clientFacadeProvider,
            Provider<SimilarToursSource> similarToursFacadeProvider,
            Provider<AffiliateMarkerRepository> affiliateMarkerFacadeProvider,
            Provider<DalravelCreditApi> dalravelFacadeProvider,
            Provider<WishListFacadeApi> wishListFacadeProvider,
            Provider<RateAppStateStore> rateAppPrefsProvider) {
        return new CheckoutUseCaseFactory(melroNixFacadeProvider, hotelPackageFacadeProvider, orderFacadeProvider, clientFacadeProvider, similarToursFacadeProvider, affiliateMarkerFacadeProvider, dalravelFacadeProvider, wishListFacadeProvider, rateAppPrefsProvider);
    }

    /**
     * Builds a use case from values that are already resolved, skipping the providers. get() goes
     * through here, so both paths construct the object the same way.
     */
    public static CheckoutUseCase createInstance(MelroNixFacadeApi melroNixFacade,
            HotelPackageOperations hotelPackageFacade, OrderFacadeApi orderFacade,
            ClientFacade2 clientFacade, SimilarToursSource similarToursFacade,
            AffiliateMarkerRepository affiliateMarkerFacade, DalravelCreditApi dalravelFacade,
            WishListFacadeApi wishListFacade, RateAppStateStore rateAppPrefs) {
        return new CheckoutUseCase(melroNixFacade, hotelPackageFacade, orderFacade, clientFacade, similarToursFacade, affiliateMarkerFacade, dalravelFacade, wishListFacade, rateAppPrefs);
    }
}
