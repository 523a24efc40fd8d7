package app.fragment.component

import androidx.fragment.app.Fragment

/**
 * The component that FragmentComponentFactory builds for one fragment.
 */
interface FragmentComponent {
    val fragment: Fragment
}

class FragmentComponentImpl(override val fragment: Fragment) : FragmentComponent
