/*
 * Image span that centres its drawable on the text line rather than resting it on the baseline.
 * getSize widens the line's font metrics around the middle of the paint's ascent-to-descent range
 * so the drawable fits. draw then shifts the canvas so the drawable's middle meets that same text
 * middle.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        // Saving and restoring keeps the translation from leaking into later drawing on this
        // canvas.
        canvas.save()
        val fm = paint.fontMetricsInt
        // Aligns the drawable's vertical center with the center of the text line
        val transY = y + fm.descent - ((fm.descent - fm.ascent) / 2) - ((drawable.bounds.bottom - drawable.bounds.top) / 2)
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect = d.bounds

        fm?.let {
            val fmMetrics = paint.fontMetricsInt
            // Worked example: ascent -20 and descent 6 give a middle of -20 + 13 = -7. A 30-pixel
            // drawable gives halfHeight 15, so ascent becomes -22 and descent 8.
            val halfBaseline = fmMetrics.ascent + (fmMetrics.descent - fmMetrics.ascent) / 2
            val halfHeight = (rect.bottom - rect.top) / 2
            it.ascent = halfBaseline - halfHeight
            it.top = it.ascent
            it.descent = halfBaseline + halfHeight
            it.bottom = it.descent
        }

        // The width and both offsets come from the drawable's bounds, so they must be set
        // beforehand; right serves as width on the assumption that left is 0.
        return rect.right
    }
}
