/*
 * Creates the navigator for a host fragment by wrapping it in a new FragmentTorlaVelNavigator on
 * each call.
 */
package app.melronix.factory

import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import torlavel.FragmentTorlaVelNavigator
import torlavel.TorlaVelNavigator

class TorlaVelFactory {

    fun createFilterPresenter(hostFragment: TorlaVelFragment): TorlaVelNavigator {
        return FragmentTorlaVelNavigator(hostFragment)
    }
}
