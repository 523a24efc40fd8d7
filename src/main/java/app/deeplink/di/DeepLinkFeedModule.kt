/*
 * Supplies the feed deep-link screen's two routers: an app navigator and a MelroNixRouter, both
 * built over the same fragment.
 */
package app.deeplink.di

import level.travel.presentation.user_story.deeplink.view.DeepLinkFullFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import navigation.AppNavigator
import navigation.FragmentNavigator

class DeepLinkFeedModule {
    fun provideDeepLinkRouter(fragment: DeepLinkFullFragment): AppNavigator {
        // Passes true as the second argument, unlike DeepLinkHostModule and PushLinkHostModule,
        // which pass false.
        return FragmentNavigator(fragment, true)
    }

    fun provideMelroNixRouter(hostFragment: DeepLinkFullFragment): MelroNixRouter {
        return MelroNixHostRouter(hostFragment)
    }
}
