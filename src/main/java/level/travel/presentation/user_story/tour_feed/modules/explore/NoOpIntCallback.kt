/*
 * Holds a singleton Int callback that ignores its argument.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
