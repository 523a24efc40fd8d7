/*
 * Reports the deepest fragment under a root fragment whenever a watched back stack changes. start
 * watches the root's child manager. Each change reports the deepest descendant of the new top
 * fragment and starts watching that fragment's child manager as well. Manager hash codes are
 * recorded so that no manager gets a second listener. Hiding the root reports again.
 */
package level.travel.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import level.travel.presentation.util.extensions.getTopFragment

class TopFragmentTracker(
    private val rootFragment: Fragment,
    private val onTopChanged: (Fragment) -> Unit,
) {
    private val observedManagerHashes = ArrayList<Int>()

    private fun observeManager(fragment: Fragment) {
        val manager = fragment.childFragmentManager
        if (manager.hashCode() in observedManagerHashes) return
        observedManagerHashes += manager.hashCode()
        manager.addOnBackStackChangedListener { onManagerChanged(manager, fragment) }
    }

    private fun onManagerChanged(manager: FragmentManager, fragment: Fragment) {
        val topFragment = manager.getTopFragment()
        // An emptied back stack reports the deepest fragment under the manager's owner instead.
        if (topFragment == null) {
            notifyTopChanged(fragment)
        } else {
            notifyTopChanged(topFragment)
            observeManager(topFragment)
        }
    }

    private fun Fragment.findTopFragment(): Fragment {
        val manager = childFragmentManager
        return manager.getTopFragment()?.findTopFragment() ?: this
    }

    private fun notifyTopChanged(fragment: Fragment) {
        onTopChanged(fragment.findTopFragment())
    }

    fun start() {
        observeManager(rootFragment)
    }

    fun onVisibilityChanged(visible: Boolean) {
        if (visible) return
        notifyTopChanged(rootFragment)
    }
}
