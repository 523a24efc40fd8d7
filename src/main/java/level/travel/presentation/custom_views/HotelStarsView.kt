/*
 * Draws a row of star icons, each scaled to 14dp square. The count comes from an XML attribute or
 * from setStars. The view measures itself exactly as count times the star width by the star
 * height, whatever the parent offers.
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import level.travel.R

class HotelStarsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : View(context, attrs, defStyleAttrs) {
    var drawable: Drawable
    var starsCount: Int = 0

    init {
        val attrsArray =
            getContext().theme.obtainStyledAttributes(attrs, R.styleable.HotelStarsView, 0, 0)
        // 14dp in pixels: at density 3, this gives 42.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics
        ).toInt()
        val bitmap =
            (ContextCompat.getDrawable(context, R.drawable.ic_star_on)!! as BitmapDrawable).bitmap
        drawable =
            BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, size, size, true))
        // Attribute index 0 gives the initial count, which defaults to 0.
        starsCount = attrsArray.getInteger(0, 0)
        attrsArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val singleStarWidth = drawable.intrinsicWidth

        var left = 0
        var right = 0 + drawable.intrinsicWidth
        val top = 0
        val bottom = 0 + drawable.intrinsicHeight

        // Each star starts where the previous one ended. With three 42 px stars, the bounds are
        // 0-42, 42-84 and 84-126. A count of 0 draws nothing.
        for (i in 0 until starsCount) {
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
            left = right
            right += singleStarWidth
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With zero stars, the measured width is 0.
        val starsWidth = drawable.intrinsicWidth * starsCount
        val starsHeight = drawable.intrinsicHeight
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(starsWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(starsHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The width depends on the count, so a new layout is requested as well as a redraw.
     */
    fun setStars(count: Int) {
        starsCount = count
        requestLayout()
        invalidate()
    }
}
