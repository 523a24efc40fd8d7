/*
 * Supplies the push-link host screen's two routers: an app navigator and a MelroNixRouter, both
 * built over the same fragment.
 */
package app.deeplink.di

import level.travel.presentation.user_story.deeplink.view.PushLinkHostFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import navigation.AppNavigator
import navigation.FragmentNavigator

class PushLinkHostModule {
    fun provideDeepLinkRouter(fragment: PushLinkHostFragment): AppNavigator {
        // Passes false as the second argument, matching DeepLinkHostModule; the other deep-link
        // modules pass true.
        return FragmentNavigator(fragment, false)
    }

    fun provideMelroNixRouter(hostFragment: PushLinkHostFragment): MelroNixRouter {
        return MelroNixHostRouter(hostFragment)
    }
}
