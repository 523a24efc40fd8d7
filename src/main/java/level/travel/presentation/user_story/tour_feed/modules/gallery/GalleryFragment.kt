/*
 * Builds a full-screen dialog entirely in code: a pager of media pages inside a drag container, on
 * a black frame with a close button pinned to the top end. newInstance packs the start position,
 * the media and the drag flag into the arguments, and onCreateView reads them back. The adapter's
 * zoom callback keeps zoomed up to date, and the drag listeners check it so that a zoomed photo is
 * never dragged away. onDestroyView calls release on the adapter and then drops it.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import level.travel.R
import level.travel.presentation.custom_views.MultiTouchViewPager

/**
 * Full-screen photos and videos of a hotel or a room, opened at the tapped one. With dismissOnDrag
 * a vertical drag past a quarter of the screen closes it.
 */
class GalleryFragment : DialogFragment() {

    companion object {
        fun newInstance(position: Int, media: ArrayList<Media>, dismissOnDrag: Boolean) = GalleryFragment().apply {
            // Only Parcelable entries go into the bundle list; onCreateView filters them back to
            // Media.
            arguments = bundleOf(
                "POSITION" to position,
                "MEDIA" to ArrayList(media.filterIsInstance<Parcelable>()),
                "DISMISS_ON_DRAG" to dismissOnDrag
            )
        }
    }

    private var adapter: MediaPagerAdapter? = null
    /**
     * Set by the adapter's zoom callback. While it is true, both drag listeners ignore the offset.
     */
    private var zoomed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing list yields an empty pager rather than a crash.
        val media = args.getParcelableArrayList<Parcelable>("MEDIA").orEmpty().filterIsInstance<Media>()
        val context = requireContext()
        val pager = MultiTouchViewPager(context, null).apply { id = View.generateViewId() }
        val mediaAdapter = MediaPagerAdapter(media, context) { zoomed = it }
        adapter = mediaAdapter
        pager.adapter = mediaAdapter
        pager.currentItem = args.getInt("POSITION")
        val dragLayout = VerticalDragLayout(context).apply { addView(pager) }
        if (args.getBoolean("DISMISS_ON_DRAG")) {
            // The offset is negative while the finger moves down, so -it makes the pager follow
            // the finger.
            dragLayout.setOnDragListener { if (!zoomed) pager.translationY = -it }
            dragLayout.setOnReleaseDragListener {
                // Example: on a 2000 px tall screen the limit is 500, so a release 600 px below
                // the start dismisses, while 400 px snaps back to 0. An upward drag gives a
                // negative value and never dismisses.
                if (!zoomed && -it > resources.displayMetrics.heightPixels / 4) dismiss() else pager.translationY = 0F
            }
        }
        val close = ImageButton(context).apply {
            setImageResource(R.drawable.ic_close_white)
            setBackgroundColor(Color.TRANSPARENT)
            setOnClickListener { dismiss() }
        }
        return FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(dragLayout)
            addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    override fun onDestroyView() {
        // The field is cleared so that a later view creation builds a new adapter.
        adapter?.release()
        adapter = null
        super.onDestroyView()
    }
}
