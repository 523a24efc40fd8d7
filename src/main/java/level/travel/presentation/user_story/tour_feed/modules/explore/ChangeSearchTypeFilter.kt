/*
 * Mutates the given filter in place by resetting its operator and instant-confirm settings, and
 * returns nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.TorlaVelDto

object ChangeSearchTypeFilter : (TorlaVelDto) -> Unit {

    override fun invoke(filter: TorlaVelDto) {
        filter.resetOperator()
        filter.resetInstantConfirm()
    }
}
