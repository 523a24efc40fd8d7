/*
 * Keeps separate queues of spare image and video pages for the pager adapter; the obtain methods
 * poll a spare or build a new page, and recycle unbinds a page before queueing it.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.content.Context
import java.util.LinkedList
import java.util.Queue

internal class PagePool(
    private val context: Context,
    private val imageZoomListener: (Boolean) -> Unit
) {

    private val imagePages: Queue<ImagePage> = LinkedList()
    private val videoPages: Queue<VideoPage> = LinkedList()

    fun clear() {
        imagePages.clear()
        videoPages.clear()
    }

    fun obtainImagePage(): ImagePage {
        return imagePages.poll() ?: ImagePage(context, imageZoomListener)
    }

    fun obtainVideoPage(): VideoPage {
        return videoPages.poll() ?: VideoPage(context)
    }

    /**
     * Binding null first means a queued page holds no media; the Boolean is the queue's offer
     * result.
     */
    fun recycle(mediaPage: MediaPage): Boolean =
        when (mediaPage) {
            is ImagePage -> mediaPage.bind(null).let { imagePages.offer(mediaPage) }
            is VideoPage -> mediaPage.bind(null).let { videoPages.offer(mediaPage) }
        }
}
