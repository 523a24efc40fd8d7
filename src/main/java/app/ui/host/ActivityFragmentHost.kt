package app.ui.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BaseFragment
import level.travel.R
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.util.extensions.fragmentTag
import level.travel.presentation.util.extensions.handleBackNavigation

/**
 * A tab's host: its content fragment is the root of the child fragments, and screens opened inside
 * the tab stack above it on the child back stack. Back goes to the top screen first, then pops it;
 * with only the root left the press is left to the activity.
 */
abstract class ActivityFragmentHost : BaseFragment(), BackPressHandler {

    abstract fun createContentFragment(): Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_fragment_placeholder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the content on its own.
        // The root is the child back stack's first entry (named by its tag), as the tab controller's
        // reselect and the logout's removeAllFragmentsUntilRoot read it.
        if (childFragmentManager.findFragmentById(R.id.fragment_placeholder) == null) {
            val content = createContentFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_placeholder, content, content.fragmentTag())
                .addToBackStack(content.fragmentTag())
                .commit()
            childFragmentManager.executePendingTransactions()
        }
    }

    // The screen under the top one hears it is back on top (ActionCallback) before the pop.
    override fun onBackPressed(): Boolean = handleBackNavigation(keepRoot = true)
}
