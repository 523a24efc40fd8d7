/*
 * Provides the hotel offers screen's Router and AdultsAndKidsRouter, both wrapping the same
 * NorreNoFragment. The remote config experiment decides which AdultsAndKidsRouter is built.
 */
package hotel.offers.di

import navigation.AdultsAndKidsRouter
import navigation.CompactAdultsAndKidsRouter
import navigation.DefaultAdultsAndKidsRouter
import hotel.offers.routing.Router
import hotel.offers.routing.RouterImpl
import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment

/**
 * The module which provides the necessities required for Hotel Offers screen.
 */
class NorreNoModule {

    /**
     * Despite its name, this returns a RouterImpl.
     */
    internal fun provideNorreNoPresenter(hostFragment: NorreNoFragment): Router {
        return RouterImpl(hostFragment)
    }

    internal fun provideOffersScreen(
        hostFragment: NorreNoFragment,
        remoteConfigService: RemoteConfigService
    ): AdultsAndKidsRouter {
        // The flag is read on each call: true gives the compact router, otherwise the default one
        // is built.
        return if (remoteConfigService.experiment.isNewCompactSearch()) {
            CompactAdultsAndKidsRouter(hostFragment)
        } else {
            DefaultAdultsAndKidsRouter(hostFragment)
        }
    }
}
