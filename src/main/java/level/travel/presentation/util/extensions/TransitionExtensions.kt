/*
 * Animates visibility changes inside a ViewGroup. Each function builds a TransitionSet, starts a
 * delayed transition on the receiver, and only then changes visibility, so the set animates that
 * change. swapVisibility wraps its two views in one-element lists for swapVisibilityLists.
 */
package level.travel.presentation.util.extensions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

fun ViewGroup.animateVisibility(
    target: View,
    visible: Boolean,
    durationRes: Int = android.R.integer.config_longAnimTime,
    slideEdge: Int = Gravity.TOP,
    vararg exclude: View,
) {
    // Bounds change and slide run together, but only target slides, from slideEdge. durationRes is
    // read as an integer resource and used as milliseconds.
    val set = TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER).addTransition(ChangeBounds()).addTransition(Slide(slideEdge).addTarget(target)).setDuration(
        this.resources.getInteger(
            durationRes
        ).toLong()
    )
    // Excluded views are left out of the animation.
    for (v in exclude) {
        set.excludeTarget(v, true)
    }
    // The transition must begin before visibility changes so the change is captured and animated.
    TransitionManager.beginDelayedTransition(this, set)
    target.visibility = if (visible) View.VISIBLE else View.GONE
}

fun ViewGroup.swapVisibility(toGone: View, toVisible: View, durationRes: Int) {
    swapVisibilityLists(listOf(toGone), listOf(toVisible), durationRes)
}

fun ViewGroup.swapVisibilityLists(toGone: List<View>, toVisible: List<View>, durationRes: Int) {
    // Views going gone fade out and views becoming visible fade in, while ChangeBounds moves the
    // rest.
    val outT = TransitionSet()
        .setOrdering(TransitionSet.ORDERING_TOGETHER)
        .addTransition(ChangeBounds())
        .addTransition(Fade(Fade.OUT).apply { toGone.forEach { addTarget(it) } })
        .addTransition(Fade(Fade.IN).apply { toVisible.forEach { addTarget(it) } })
        .setDuration(resources.getInteger(durationRes).toLong())
    // A view in both lists ends visible, because makeVisible runs after makeGone.
    TransitionManager.beginDelayedTransition(this, outT)
    toGone.forEach { it.makeGone() }
    toVisible.forEach { it.makeVisible() }
}
