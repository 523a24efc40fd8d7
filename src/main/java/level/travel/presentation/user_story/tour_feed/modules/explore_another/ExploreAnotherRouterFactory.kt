/*
 * Builds this screen's router by reusing the explore router implementation, with the given
 * fragment as its host.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreRouter
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreRouterImpl

class ExploreAnotherRouterFactory {

    fun createRouter(hostFragment: ExploreAnotherFragment): ExploreRouter =
        ExploreRouterImpl(hostFragment)

}
