/*
 * A RecyclerView that shows image strings as pages through a looping pager layout manager and a
 * snap helper. It can derive its height from its width by a ratio. Item clicks are forwarded to an
 * optional listener.
 */
package level.travel.presentation.custom_views

import app.ui.list.CardItems
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import level.travel.presentation.components.layout_manager.LoopingPagerLayoutManager
import level.travel.presentation.components.layout_manager.PagerSnapHelper

class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context, attrs, defStyleAttr
) {
    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    private val adapter = CardItems(1, 3)

    private var onItemClickListener: OnItemClickListener? = null

    fun getOnItemClicked(): OnItemClickListener? = onItemClickListener

    fun setOnItemClicked(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * A value of -1 means no ratio, and the parent's height spec is used. Otherwise the height is
     * exactly width / ratio; for example, 1080 / 1.5 gives 720. invalidate only redraws, so a new
     * height applies on the next measure pass.
     */
    var ratio: Float = -1f
        set(value) {
            field = value
            invalidate()
        }

    init {
        setAdapter(adapter)
        layoutManager = LoopingPagerLayoutManager()
        setHasFixedSize(true)

        PagerSnapHelper(resources.displayMetrics.density, 500).also {
            it.attachToRecyclerView(this)
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec, if (ratio != -1f)
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(widthSpec) / ratio).toInt(),
                    MeasureSpec.EXACTLY
                )
            else heightSpec
        )
    }

    fun setImages(images: List<String>) {
        // Each string becomes one item. The click lambda reads the listener when it is called, so
        // a listener set after setImages still receives clicks with the lambda's argument.
        adapter.update(images.map { GalleryImageItem(it) { onItemClickListener?.onItemClicked(it) } })
    }
}
