/*
 * Shared callable that does nothing when invoked and returns Unit.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items.util

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
