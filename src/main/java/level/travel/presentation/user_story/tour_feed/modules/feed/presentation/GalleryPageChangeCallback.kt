/*
 * Forwards each gallery page index, as received and unchecked, to the presenter's
 * onChangeGalleryImagePage.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

private class GalleryPageChangeCallback(
    private val receiver: MelroNixPresenter,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        receiver.onChangeGalleryImagePage(i)
    }
}
