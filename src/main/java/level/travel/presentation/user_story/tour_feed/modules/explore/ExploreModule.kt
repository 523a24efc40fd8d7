/*
 * Builds the explore screen's collaborators by hand from the host ExploreFragment. Each call
 * creates fresh objects, so nothing is cached between calls.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import navigation.AdultsAndKidsRouter
import navigation.CompactAdultsAndKidsRouter
import navigation.DefaultAdultsAndKidsRouter
import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.remote_config.isNewCompactSearch

class ExploreModule {

    fun provideNavigator(hostFragment: ExploreFragment): ExploreNavigator {
        return ExploreFragmentNavigator(hostFragment)
    }

    /**
     * Creates a new navigator on every call instead of reusing one from provideNavigator.
     */
    fun providePresenter(hostFragment: ExploreFragment): ExplorePresenter {
        return ExplorePresenter(provideNavigator(hostFragment))
    }

    /**
     * The remote-config experiment flag picks the router. When the flag is set, the compact router
     * is used, and otherwise the default one. Both routers take the host fragment as their dialog
     * fragment.
     */
    fun provideRouter(
        hostFragment: ExploreFragment,
        remoteConfigService: RemoteConfigService,
    ): AdultsAndKidsRouter {
        return if (remoteConfigService.experiment.isNewCompactSearch()) {
            CompactAdultsAndKidsRouter(
                dialogFragment = hostFragment,
            )
        } else {
            DefaultAdultsAndKidsRouter(
                dialogFragment = hostFragment,
            )
        }
    }

}
