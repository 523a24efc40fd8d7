/*
 * Builds navigators for an order details fragment: a general FragmentNavigator and a
 * FragmentLandaTroNavigator. Each call wraps the given fragment in a new instance. No state is
 * shared, so the calls can come in any order.
 */
package app.profile.factory

import level.travel.presentation.user_story.client_profile.order_feed.FragmentLandaTroNavigator
import level.travel.presentation.user_story.client_profile.order_feed.LandaTroNavigator
import app.navigation2.FragmentNavigator
import app.navigation2.Navigator2
import app.binding2.OrderDetailsFragment

class ProfileFragmentFactory {

    fun createProfilePresenter(fragment: OrderDetailsFragment): Navigator2 {
        return FragmentNavigator(fragment)
    }

    fun createLandaTroPresenter(fragment: OrderDetailsFragment): LandaTroNavigator {
        return FragmentLandaTroNavigator(fragment)
    }
}
