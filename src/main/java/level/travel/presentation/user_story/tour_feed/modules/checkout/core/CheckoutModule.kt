/*
 * Builds checkout navigation in two steps: createReferenceRouter picks a travellers-and-dates
 * router from a remote config experiment, then createNavigator wraps that router and the host
 * fragment in CheckoutNavigatorImpl.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.remote_config.isNewCompactSearch
import navigation.AdultsAndKidsRouter
import navigation.CompactAdultsAndKidsRouter
import navigation.DefaultAdultsAndKidsRouter

internal class CheckoutModule {

    fun createNavigator(hostFragment: CheckoutFragment, referenceRouter: AdultsAndKidsRouter): CheckoutNavigator = CheckoutNavigatorImpl(
        hostFragment,
        referenceRouter
    )

    fun createReferenceRouter(hostFragment: CheckoutFragment, remoteConfigService: RemoteConfigService): AdultsAndKidsRouter = when {
        // With the compact search experiment on, the compact router is used; otherwise the default
        // one.
        remoteConfigService.experiment.isNewCompactSearch() -> CompactAdultsAndKidsRouter(hostFragment)
        else -> DefaultAdultsAndKidsRouter(hostFragment)
    }
}
