/*
 * Handles the order feed's navigation. Each destination is built as a fragment, either a browser
 * page for a URL or the Dalravel screen, and is shown by passing it to replaceParentFragment on
 * the fragment given at construction.
 */
package level.travel.presentation.user_story.client_profile.order_feed

import androidx.fragment.app.Fragment
import app.browser.BrowserFragment
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelFragment
import level.travel.presentation.util.extensions.replaceParentFragment

class FragmentLandaTroNavigator(private val fragment: Fragment)
    : LandaTroNavigator {

    override fun openUrl(url: String) {
        val browserFragment =
            BrowserFragment.newInstance(null, url)
        fragment.replaceParentFragment(browserFragment)
    }

    override fun openDalravel(id: Long,
                             state: DalravelState,
                             requiredFields: Set<DalravelRequiredFields>) {
        // All three arguments are passed unchanged into the new screen's factory.
        val dalravelCreditFragment =
            DalravelFragment.newInstance(id, state, requiredFields)
        fragment.replaceParentFragment(dalravelCreditFragment)
    }
}
