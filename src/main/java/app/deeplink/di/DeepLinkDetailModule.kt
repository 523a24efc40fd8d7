/*
 * Supplies the detail deep-link screen's two routers: an app navigator and a MelroNixRouter, both
 * over the same fragment.
 */
package app.deeplink.di

import level.travel.presentation.user_story.deeplink.view.DeepLinkAltFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import navigation.AppNavigator
import navigation.FragmentNavigator

class DeepLinkDetailModule {
    fun provideDeepLinkRouter(fragment: DeepLinkAltFragment): AppNavigator {
        // Passes true as the second argument, as the feed, fragment and search modules do; the
        // host modules pass false.
        return FragmentNavigator(fragment, true)
    }

    fun provideMelroNixRouter(hostFragment: DeepLinkAltFragment): MelroNixRouter {
        return MelroNixHostRouter(hostFragment)
    }
}
