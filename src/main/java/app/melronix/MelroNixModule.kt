package app.melronix

import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouterImpl
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import navigation.AdultsAndKidsRouter
import navigation.CompactAdultsAndKidsRouter
import navigation.DefaultAdultsAndKidsRouter

/**
 * What the results feed screen gets from its fragment: the router of its search-parameter pickers
 * and the router of the screens it opens.
 */
internal class MelroNixModule {

    // The compact search experiment picks the Compose pickers; otherwise the legacy ones.
    fun provideAdultsAndKidsRouter(hostFragment: MelroNixFragment, remoteConfigService: RemoteConfigService): AdultsAndKidsRouter =
        if (remoteConfigService.experiment.isNewCompactSearch()) {
            CompactAdultsAndKidsRouter(dialogFragment = hostFragment)
        } else {
            DefaultAdultsAndKidsRouter(dialogFragment = hostFragment)
        }

    fun provideRouter(hostFragment: MelroNixFragment): MelroNixSubRouter = MelroNixSubRouterImpl(hostFragment)
}
