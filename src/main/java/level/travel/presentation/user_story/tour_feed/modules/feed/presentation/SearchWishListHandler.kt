/*
 * Applies a wish-list search response to the presenter. It records which wish list is selected,
 * sets the filter counter, and triggers light impact feedback. Last, it tells the view model
 * whether the search is selected.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

private class SearchWishListHandler(
    private val isSelected: Boolean,
    private val presenter: MelroNixPresenter,
) : (WishListResponsePlainObject) -> Unit {
    override operator fun invoke(original: WishListResponsePlainObject) {
        val wishList = original.item
        TravelLogger.logVerbose(message = "Wish list search is active $isSelected")
        // When selected, the position takes the item's id; that id is null if the response carries
        // no item. When not selected, the position is cleared.
        if (isSelected) {
            presenter.state.selectedTourWishListPosition = wishList?.id
        } else {
            presenter.state.selectedTourWishListPosition = null
        }
        // The counter is set to the number of contents entries whether or not the search is
        // selected; for example, three entries set it to 3.
        presenter.counters.filterCounter.value = original.contents.size
        presenter.feedbackUseCase.notifyFeedback(ImpactType.LIGHT)
        presenter.viewModel.updateSearchSelection(isSelected = isSelected)
    }
}
