/*
 * Supplies HotelDetailsInteractor instances built from five injected sources: the tour request
 * facade, the MelroNix facade, the hotel info service, the wish list facade and the rate-app state
 * store. The factory stores only providers. get() reads one value from each, in constructor order,
 * and hands them to the static newInstance. Because every read happens on each call, whether two
 * interactors share a facade depends on how the providers are scoped, not on this class.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage2.RateAppStateStore;
import level.travel.business_logic.facade.hotel.HotelInfoService;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi;
import level.travel.business_logic.facade.wish_list.WishListFacadeApi;

public final class HotelDetailsInteractorFactory implements Factory<HotelDetailsInteractor> {
    
    private final Provider<TourRequestFacadeApi> tourRequestFacadeProvider;
    
    private final Provider<MelroNixFacadeApi> melroNixFacadeProvider;
    
    /**
     * Supplies the HotelInfoService that reaches the constructor as hotelFacade.
     */
    private final Provider<HotelInfoService> hotelFacadeProvider;
    
    private final Provider<WishListFacadeApi> wishListFacadeProvider;
    
    private final Provider<RateAppStateStore> rateAppPrefsProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until get().
     */
    public HotelDetailsInteractorFactory(Provider<TourRequestFacadeApi> tourRequestFacadeProvider, Provider<MelroNixFacadeApi> melroNixFacadeProvider, Provider<HotelInfoService> hotelFacadeProvider, Provider<WishListFacadeApi> wishListFacadeProvider, Provider<RateAppStateStore> rateAppPrefsProvider) {
        this.tourRequestFacadeProvider = tourRequestFacadeProvider;
        this.melroNixFacadeProvider = melroNixFacadeProvider;
        this.hotelFacadeProvider = hotelFacadeProvider;
        this.wishListFacadeProvider = wishListFacadeProvider;
        this.rateAppPrefsProvider = rateAppPrefsProvider;
    }

    /**
     * Takes the same five providers, in the same order as the constructor, and only forwards them
     * to it.
     */
    public static HotelDetailsInteractorFactory create(Provider<TourRequestFacadeApi> tourRequestFacadeProvider, Provider<MelroNixFacadeApi> melroNixFacadeProvider, Provider<HotelInfoService> hotelFacadeProvider, Provider<WishListFacadeApi> wishListFacadeProvider, Provider<RateAppStateStore> rateAppPrefsProvider) {
        return new HotelDetailsInteractorFactory(tourRequestFacadeProvider, melroNixFacadeProvider, hotelFacadeProvider, wishListFacadeProvider, rateAppPrefsProvider);
    }

    /**
     * Direct path for callers that already hold all five dependencies; it skips the providers
     * entirely and passes each argument unchanged to the HotelDetailsInteractor constructor.
     */
    public static HotelDetailsInteractor newInstance(TourRequestFacadeApi tourRequestFacade, MelroNixFacadeApi melroNixFacade, HotelInfoService hotelFacade, WishListFacadeApi wishListFacade, RateAppStateStore rateAppPrefs) {
        return new HotelDetailsInteractor(tourRequestFacade, melroNixFacade, hotelFacade, wishListFacade, rateAppPrefs);
    }

    @Override
    public HotelDetailsInteractor get() {
        // Order must follow the constructor: tour request, tour feed, hotel, wish list, then the
        // RateAppStateStore from rateAppPrefsProvider, which the constructor takes as rateAppPrefs. A
        // swap compiles only if one type is assignable to the other.
        return newInstance(tourRequestFacadeProvider.get(), melroNixFacadeProvider.get(), hotelFacadeProvider.get(), wishListFacadeProvider.get(), rateAppPrefsProvider.get());
    }
}
