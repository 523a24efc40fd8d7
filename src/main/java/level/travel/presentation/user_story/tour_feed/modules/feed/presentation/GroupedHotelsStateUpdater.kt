/*
 * Stores a received list of wish lists into the presenter's state, replacing the previous
 * wishLists value as a whole rather than merging into it.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto

private class GroupedHotelsStateUpdater(
    private val presenter: MelroNixPresenter,
) : (List<WishListDto>) -> Unit {
    override operator fun invoke(original: List<WishListDto>) {
        presenter.state.wishLists = original
    }
}
