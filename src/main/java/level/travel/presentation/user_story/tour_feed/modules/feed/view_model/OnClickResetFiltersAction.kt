/*
 * A shared () -> Unit handler whose invoke does nothing and returns Unit.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

object OnClickResetFiltersAction : () -> Unit {
    override fun invoke() = Unit
}
