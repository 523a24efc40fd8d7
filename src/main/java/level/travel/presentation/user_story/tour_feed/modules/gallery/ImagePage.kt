/*
 * Shows an Image in an ImageView that a pinch scales around its centre, between 1x and 4x. The
 * scale detector feeds setScale, which tells onZoom only when the zoomed state flips. bind resets
 * the zoom before it loads, so a reused page never starts zoomed.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import coil.load

/**
 * A gallery photo that zooms with two fingers; the zoom listener hears whether it is zoomed in, so
 * the pager and the drag-to-close can stand still meanwhile.
 */
internal class ImagePage(context: Context, private val onZoom: (Boolean) -> Unit) : MediaPage() {

    override val view = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var scale = 1F

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: at scale 2, a factor of 3 gives 6, which is held at 4.
            setScale((scale * detector.scaleFactor).coerceIn(1F, 4F))
            return true
        }
    })

    init {
        // Claiming DOWN lets the detector see the whole gesture. Later events are consumed only
        // while zoomed in, which leaves swipes at 1x to the pager.
        view.setOnTouchListener { _, event -> scaleDetector.onTouchEvent(event); event.actionMasked == MotionEvent.ACTION_DOWN || scale > 1F }
    }

    override fun bind(media: Media?) {
        val image = media as? Image
        resetZoom()
        if (image == null) view.setImageDrawable(null) else view.load(image.url)
    }

    fun resetZoom() = setScale(1F)

    private fun setScale(value: Float) {
        val zoomedBefore = scale > 1F
        scale = value
        view.scaleX = value
        view.scaleY = value
        // Reports only a change of state. Example: going from 1 to 1.5 reports true, going from
        // 1.5 to 2 reports nothing, and going back to 1 reports false.
        if (zoomedBefore != scale > 1F) onZoom(scale > 1F)
    }
}
