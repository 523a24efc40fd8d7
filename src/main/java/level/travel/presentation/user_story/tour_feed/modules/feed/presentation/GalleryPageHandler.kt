/*
 * Adapts the presenter's onChangeGalleryImagePage into a function value that takes one Int page
 * number.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

private class GalleryPageHandler(
    private val presenter: MelroNixPresenter
) : (
    Int
) -> Unit {
    override operator fun invoke(
        page: Int
    ) {
        presenter.onChangeGalleryImagePage(page)
    }
}
