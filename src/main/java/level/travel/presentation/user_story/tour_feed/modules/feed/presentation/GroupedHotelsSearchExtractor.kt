/*
 * Forwards a received list of wish lists to the presenter's extractSearch, as a function value
 * that can be passed as a callback.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto

private class GroupedHotelsSearchExtractor(
    private val presenter: MelroNixPresenter,
) : (List<WishListDto>) -> Unit {
    override operator fun invoke(original: List<WishListDto>) = presenter.extractSearch(original)
}
