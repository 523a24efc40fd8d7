/*
 * Plain deep-link screen whose only additions to the base fragment are a factory and back-press
 * handling.
 */
package level.travel.presentation.user_story.deeplink.view

import android.os.Bundle
import level.travel.model.core.LinkAction
import level.travel.presentation.util.extensions.popBackStack
import level.travel.presentation.util.extensions.tryPopTopFragment

class DeepLinkFragment : DeepLinkBaseFragment() {

    companion object {

        fun newInstance(linkAction: LinkAction): DeepLinkFragment {
            val fragment = DeepLinkFragment()
            val bundle = Bundle()
            // The key must match the one DeepLinkBaseFragment reads in onCreate, or onCreate
            // throws.
            bundle.putParcelable("LINK_ACTION", linkAction)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Back is always consumed: pop the top fragment when possible, otherwise pop the back stack.
     */
    override fun onBackPressed(): Boolean {
        val handled = tryPopTopFragment(animated = true)
        if (!handled) {
            popBackStack(true, true)
        }
        return true
    }
}
