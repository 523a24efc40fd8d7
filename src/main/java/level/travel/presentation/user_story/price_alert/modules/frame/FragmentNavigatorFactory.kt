/*
 * Builds a PriceAlertRouter for the given fragment, returning a new FragmentNavigator on each
 * call.
 */
package level.travel.presentation.user_story.price_alert.modules.frame

import androidx.fragment.app.Fragment

class FragmentNavigatorFactory {

    fun create(fragment: Fragment): PriceAlertRouter {
        return FragmentNavigator(fragment)
    }
}
