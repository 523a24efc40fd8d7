/*
 * Supplies the deep-link fragment's two routers: an app navigator and a MelroNixRouter, both built
 * over the same fragment.
 */
package app.deeplink.di

import level.travel.presentation.user_story.deeplink.view.DeepLinkFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import navigation.AppNavigator
import navigation.FragmentNavigator

class DeepLinkFragmentModule {
    fun provideDeepLinkRouter(fragment: DeepLinkFragment): AppNavigator {
        // Passes true as the second argument, unlike DeepLinkHostModule and PushLinkHostModule,
        // which pass false.
        return FragmentNavigator(fragment, true)
    }

    fun provideMelroNixRouter(hostFragment: DeepLinkFragment): MelroNixRouter {
        return MelroNixHostRouter(hostFragment)
    }
}
