/*
 * Function value that replaces the presenter state's wishLists with each list it receives,
 * overwriting the old list rather than merging.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto

private class WishListsUpdater(
    private val presenter: MelroNixPresenter
) : (
    List<WishListDto>
) -> Unit {
    override operator fun invoke(
        wishLists: List<WishListDto>
    ) {
        presenter.state.wishLists = wishLists
    }
}
