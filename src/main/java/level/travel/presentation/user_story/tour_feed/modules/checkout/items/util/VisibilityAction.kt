/*
 * Shows each view in toVisible, then hides each one in toGone; a null toVisible list and null
 * entries are skipped.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items.util

import android.view.View
import level.travel.presentation.util.extensions.makeGone
import level.travel.presentation.util.extensions.makeVisible

private class VisibilityAction(
    private val toVisible: List<View?>?,
    private val toGone: List<View?>
) : () -> Unit {
    override fun invoke() {
        toVisible?.forEach { it?.makeVisible() }
        // Runs second, so a view in both lists ends up gone.
        toGone.forEach { it?.makeGone() }
    }
}
