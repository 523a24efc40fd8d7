package level.travel.presentation.util.extensions

import androidx.fragment.app.Fragment
import level.travel.R

/**
 * Replaces the content of the parent's container (the tab host's fragment_placeholder) with
 * [fragment], on the parent's back stack, so back returns to this screen. Dropped when the state is
 * already saved.
 */
fun Fragment.replaceParentFragment(
    fragment: Fragment,
    containerId: Int = R.id.fragment_placeholder,
    addToBackStack: Boolean = true,
    animation: Boolean = addToBackStack
) {
    if (!isAdded || parentFragmentManager.isStateSaved) return
    val tag = if (addToBackStack) fragment::class.java.canonicalName else null
    parentFragmentManager
        .beginTransaction()
        .apply {
            if (tag != null) addToBackStack(tag)
            if (animation) setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
        }
        .replace(containerId, fragment, tag)
        .commit()
}
