/*
 * Implements PriceAlertRouter on top of a host fragment: going back uses the host activity's back
 * handling, and opening a link shows it in a DeepLinkAltFragment added as a child of the host.
 */
package level.travel.presentation.user_story.price_alert.modules.frame

import androidx.fragment.app.Fragment

import level.travel.model.core.LinkAction
import level.travel.presentation.user_story.deeplink.view.DeepLinkAltFragment
import level.travel.presentation.util.extensions.addChildFragment

class FragmentNavigator(
    private val fragment: Fragment
): PriceAlertRouter {
    override fun goBack() {
        // Does nothing while the fragment is detached, because activity is then null.
        fragment.activity?.onBackPressed()
    }

    override fun openUrl(link: String) {
        fragment.addChildFragment(
            fragment = DeepLinkAltFragment.newInstance(
                LinkAction(link)
            )
        )
    }
}
