/*
 * Supplies a ViewPager from a fixed media list, reusing page objects through a PagePool instead of
 * building one per position. instantiateItem takes an image or video page from the pool, binds it,
 * adds its view and records it in activePages by position. destroyItem reverses this and returns
 * the page to the pool, which unbinds it. setPrimaryItem walks activePages to reset zoom, pause or
 * play, and release empties both stores.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.valueIterator
import androidx.viewpager.widget.PagerAdapter

class MediaPagerAdapter(
    listOfMedia: List<Media>,
    context: Context,
    onImageZoomListener: (Boolean) -> Unit
) : PagerAdapter() {

    private val media: List<Media> = listOfMedia
    private val pool = PagePool(context, onImageZoomListener)
    /**
     * Holds only pages currently attached to the container, keyed by position, so setPrimaryItem
     * can reach off-screen neighbours.
     */
    private val activePages = SparseArray<MediaPage>()

    /**
     * -1 matches no position, so the first setPrimaryItem call always runs the reset loop.
     */
    private var currentPosition = -1

    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        // instantiateItem returns the page itself as the key, so this cast and the one in
        // isViewFromObject hold.
        val page = key as MediaPage
        container.removeView(page.view)
        activePages.remove(position)
        pool.recycle(page)
    }

    override fun getCount() = media.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val media = media[position]
        val page: MediaPage =
            when (media) {
                is Image -> pool.obtainImagePage().also {
                    it.bind(media)
                }
                is Video -> pool.obtainVideoPage().also {
                    it.bind(media)
                }
            }
        container.addView(page.view)
        activePages.put(position, page)
        return page
    }

    override fun isViewFromObject(view: View, key: Any) = (key as MediaPage).view == view

    override fun setPrimaryItem(container: ViewGroup, position: Int, key: Any) {
        // Repeated calls for the same position do nothing, so a playing video is not restarted or
        // re-resumed.
        if (position != currentPosition) {
            currentPosition = position
            // Reset pages that left the screen and start the video on the current one
            activePages.valueIterator().forEach {
                when {
                    it is ImagePage && it !== key -> it.resetZoom()
                    it is VideoPage && it !== key -> it.pause()
                    it is VideoPage && it == key -> it.play()
                }
            }
        }
    }

    fun release() {
        activePages.clear()
        pool.clear()
    }
}
