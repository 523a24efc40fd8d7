/*
 * Shows a video in a WebContainerView: bind resumes the view and loads the video URL, or for null
 * or non-video media loads null and pauses; pause and play let the adapter toggle playback.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.content.Context
import level.travel.presentation.custom_views.WebContainerView

internal class VideoPage(context: Context) : MediaPage() {

    override val view = WebContainerView(context)
    private var media: Media? = null

    override fun bind(media: Media?) {
        val video = media as? Video
        if (video == null) {
            view.loadUrl(null)
            view.pauseWebView()
        } else {
            view.resumeWebView()
            view.loadUrl(video.url)
        }
        this.media = media
    }

    fun pause() {
        view.pauseWebView()
    }

    fun play() {
        view.resumeWebView()
    }
}
