/*
 * Wraps a fragment in a new FragmentComponentImpl on each call and returns it only as the
 * FragmentComponent interface.
 */
package app.fragment.factory

import androidx.fragment.app.Fragment
import app.fragment.component.FragmentComponent
import app.fragment.component.FragmentComponentImpl

class FragmentComponentFactory {
    fun create(fragment: Fragment):FragmentComponent{
        return FragmentComponentImpl(fragment)
    }
}
