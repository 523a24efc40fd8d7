/*
 * Wraps a drawable and draws it scaled by separate x and y factors. Alpha, color filter, opacity
 * and animation control pass through to the child. Animation calls do nothing if the child is not
 * Animatable.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

class ScaledDrawable(
        private val child: Drawable,
        private val scaleX: Float,
        private val scaleY: Float
) : Drawable(), Animatable {


    constructor(child: Drawable, scale: Float) : this(child, scale, scale)

    override fun draw(canvas: Canvas) {
        // restoreToCount in finally undoes the scale even if the child throws, so later drawing on
        // this canvas is unaffected.
        canvas.save().let {
            try {
                canvas.scale(scaleX, scaleY)
                child.draw(canvas)
            } finally {
                canvas.restoreToCount(it)
            }
        }
    }

    /**
     * -1 means no intrinsic size and is kept. Otherwise the size is scaled and truncated, for
     * example height 41 with scaleY 1.5 gives 61.
     */
    override fun getIntrinsicHeight(): Int =
            if (child.intrinsicHeight == -1) -1
            else (child.intrinsicHeight * scaleY).toInt()

    override fun getIntrinsicWidth(): Int =
            if (child.intrinsicWidth == -1) -1
            else (child.intrinsicWidth * scaleX).toInt()

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = child.opacity

    override fun isRunning(): Boolean = (child as? Animatable)?.isRunning ?: false

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun start() {
        (child as? Animatable)?.start()
    }

    override fun stop() {
        (child as? Animatable)?.stop()
    }
}
