/*
 * Clips both this layout's own drawing and its children to a rounded rectangle the size of the
 * view. The clip path is rebuilt in onSizeChanged. The corner radius comes from attribute index 0.
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import level.travel.R

class RoundedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val path = Path()
    private var cornerRadius: Int = 0
    /**
     * Set in onSizeChanged before updatePath uses it.
     */
    private lateinit var rectF: RectF

    init {
        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout)

        // The default of 16 is in pixels, not dp.
        cornerRadius = attrsArray.getDimensionPixelSize(
            0,
            16
        )
        attrsArray.recycle()
    }

    private fun updatePath() {
        path.reset()
        path.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        path.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Saving and restoring to this count keeps the clip from leaking into drawing done after
        // this method.
        val count = canvas.save()

        canvas.clipPath(path)

        super.dispatchDraw(canvas)

        canvas.restoreToCount(count)
    }

    /**
     * draw also paints the background, so clipping here rounds the background as well as the
     * children drawn through dispatchDraw.
     */
    override fun draw(canvas: Canvas) {
        val count = canvas.save()

        canvas.clipPath(path)

        super.draw(canvas)

        canvas.restoreToCount(count)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rounded rectangle always covers the full new size, starting at 0, 0.
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }

}
