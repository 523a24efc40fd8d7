package app.ui.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BaseFragment
import level.travel.R
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.replaceChildFragment

/**
 * A tab's host: its content fragment is the root of the child back stack, and screens opened
 * inside the tab stack above it. Back pops those screens and leaves the root to the activity.
 */
abstract class ActivityFragmentHost : BaseFragment(), BackPressHandler {

    abstract fun createContentFragment(): Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_fragment_placeholder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the content on its own.
        if (savedInstanceState == null && childFragmentManager.findFragmentById(R.id.fragment_placeholder) == null) {
            replaceChildFragment(fragment = createContentFragment(), animation = false)
        }
    }

    override fun onBackPressed(): Boolean = handleBackNavigation(keepRoot = true)
}
