/*
 * Deep-link screen that takes a DeepLinkAction and hosts further screens in its child fragment
 * manager. A tracker bound to this fragment is started on attach and passes each top fragment's
 * class name to the presenter. Activity results are forwarded to the top child. Back presses pop
 * the top fragment or the child back stack and are always consumed.
 */
package level.travel.presentation.user_story.deeplink.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import level.travel.model.core.DeepLinkAction
import level.travel.presentation.TopFragmentTracker
import level.travel.presentation.util.extensions.getTopFragment
import level.travel.presentation.util.extensions.popBackStack
import level.travel.presentation.util.extensions.tryPopTopFragment

/**
 * Screen with other fragment added to child fragment manager.
 *
 */
class DeepLinkHostFragment : DeepLinkBaseFragment() {

    companion object {

        /**
         * Stored under the same key the base class reads in onCreate, so the action reaches
         * presenter.handleLink.
         */
        fun newInstance(linkAction: DeepLinkAction): DeepLinkHostFragment {
            val fragment = DeepLinkHostFragment()
            val bundle = Bundle()
            bundle.putParcelable("LINK_ACTION", linkAction)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Built at construction but active only after start in onAttach; the callback uses presenter,
     * which must already be set when it fires.
     */
    private val topFragmentController: TopFragmentTracker =
            TopFragmentTracker(this) { fragment: Fragment ->

                val topFragmentName = fragment.javaClass.name
                this.presenter.onTopFragmentChanged(topFragmentName)
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to whichever child is on top, if any; with no child it is dropped
        // here.
        val fragment = childFragmentManager.getTopFragment()
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called on every attach, not once per instance.
        topFragmentController.start()
    }

    override fun onBackPressed(): Boolean {
        val handled = tryPopTopFragment(animated = true)
        if (!handled) {
            // Passes fromChild as true, unlike the other deep-link fragments, which pass both
            // flags positionally.
            popBackStack(fromChild = true, true)
        }
        return true
    }
}
