/*
 * Adds one to its argument, so 4 gives 5; Int.MAX_VALUE wraps to Int.MIN_VALUE.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal object ProgressIncrement : Function1<Int, Int> {
    override fun invoke(i: Int) = i + 1
}
