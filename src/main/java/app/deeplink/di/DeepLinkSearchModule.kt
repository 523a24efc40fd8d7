/*
 * Supplies the compact deep-link screen's two routers: an app navigator and a MelroNixRouter, both
 * built over the same fragment.
 */
package app.deeplink.di

import level.travel.presentation.user_story.deeplink.view.DeepLinkCompactFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import navigation.AppNavigator
import navigation.FragmentNavigator

class DeepLinkSearchModule {
    fun provideDeepLinkRouter(fragment: DeepLinkCompactFragment): AppNavigator {
        // Passes true as the second argument, unlike DeepLinkHostModule and PushLinkHostModule,
        // which pass false.
        return FragmentNavigator(fragment, true)
    }

    fun provideMelroNixRouter(hostFragment: DeepLinkCompactFragment): MelroNixRouter {
        return MelroNixHostRouter(hostFragment)
    }
}
