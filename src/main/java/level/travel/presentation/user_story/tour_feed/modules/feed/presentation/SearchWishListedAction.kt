/*
 * Acts as a no-argument action that calls the presenter's onSearchWishListed on every invocation.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

private class SearchWishListedAction(
    private val receiver: MelroNixPresenter,
) : () -> Unit {
    override fun invoke() = receiver.onSearchWishListed()
}
