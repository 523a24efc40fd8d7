package level.travel.presentation.components

import androidx.fragment.app.Fragment

/** Keeps the tab stack in visit order, the shown tab last. */
internal object FragmentStackHelper {
    fun moveToTop(stack: MutableList<Fragment>, fragment: Fragment) {
        stack.remove(fragment)
        stack.add(fragment)
    }

    fun removeTop(stack: MutableList<Fragment>) {
        stack.removeAt(stack.lastIndex)
    }
}
