/*
 * Adapts the presenter's extractSearch into a function value that takes a list of wish lists and
 * passes it on unchanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto

private class ExtractSearchFunction(
    private val presenter: MelroNixPresenter
) : (
    List<WishListDto>
) -> Unit {
    override operator fun invoke(
        wishLists: List<WishListDto>
    ) {
        presenter.extractSearch(wishLists)
    }
}
