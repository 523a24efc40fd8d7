/*
 * Draws a vertical timeline marker: a circular drawable sized to the view's width, placed 12 dp
 * below the top, with optional connecting lines above and below it. The four setters store the
 * state and call invalidate(), so onDraw repaints with the new values. The circle and line colour
 * use the gender-specific resources only when isFilled is set and the gender is MALE or FEMALE. In
 * every other case, including a null gender, the unknown variants are used.
 */
package level.travel.presentation.custom_views.tourist_divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import level.travel.R
import level.travel.model.enums.Gender
import level.travel.presentation.util.dpToPxRounded
import level.travel.presentation.util.pxRounded

class TouristDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var hasTop: Boolean = false
    private var hasBottom: Boolean = false
    private var isFilled: Boolean = false

    /**
     * Stays null until setGender is called, and null draws the unknown style.
     */
    private var gender: Gender? = null

    private val unknownCircleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_gender_unknown_circle)
    private val maleCircleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_gender_male_circle)
    private val femaleCircleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_gender_female_circle)

    private val unknownLineColor = ContextCompat.getColor(context, R.color.ic_gender_unknown)
    private val maleLineColor = ContextCompat.getColor(context, R.color.ic_gender_male)
    private val femaleLineColor = ContextCompat.getColor(context, R.color.ic_gender_female)

    /**
     * Only the connecting lines use this paint; strokeWidth sets their thickness, and the colour
     * is set anew before each line.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = pxRounded(4).toFloat()
        style = Paint.Style.FILL_AND_STROKE
    }

    init {
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false)
    }

    /**
     * A gender without isFilled still falls through to the unknown circle, so both conditions are
     * needed for a coloured one.
     */
    private fun getCircleDrawable(): Drawable? {
        return if (isFilled && gender == Gender.MALE) {
            maleCircleDrawable
        } else if (isFilled && gender == Gender.FEMALE) {
            femaleCircleDrawable
        } else {
            unknownCircleDrawable
        }
    }

    /**
     * Keeps the same branch order as getCircleDrawable so a line's colour always matches its
     * circle.
     */
    private fun getLineColor(): Int {
        return if (isFilled && gender == Gender.MALE) {
            maleLineColor
        } else if (isFilled && gender == Gender.FEMALE) {
            femaleLineColor
        } else {
            unknownLineColor
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        val marginTop = dpToPxRounded(12)
        val width = right - left

        getCircleDrawable()?.apply {
            // The bounds are a square whose side is the view width. For example, with marginTop 24
            // px and width 20 px, the circle spans y 24 to 44.
            setBounds(0, marginTop, width, marginTop + width)
            draw(canvas)
        }

        // The lines run through the horizontal centre: x = 10 for a 20 px wide view.
        val middleX = width.toFloat() / 2f

        if (hasTop) {
            paint.color = getLineColor()
            // The top line fills the gap above the circle, from y 0 to marginTop.
            canvas.drawLine(
                middleX,
                0f,
                middleX,
                marginTop.toFloat(),
                paint
            )
        }

        if (hasBottom) {
            paint.color = getLineColor()
            // The bottom line starts where the circle ends, at marginTop + width (44 in the
            // example above).
            canvas.drawLine(
                middleX,
                marginTop.toFloat() + width.toFloat(),
                middleX,
                bottom.toFloat(),
                paint
            )
        }
    }

    fun setGender(gender: String?) {
        this.gender = Gender.fromString(gender)
        invalidate()
    }

    fun setHasBottom(hasBottom: Boolean) {
        this.hasBottom = hasBottom
        invalidate()
    }

    fun setHasTop(hasTop: Boolean) {
        this.hasTop = hasTop
        invalidate()
    }

    fun setIsFilled(isFilled: Boolean) {
        this.isFilled = isFilled
        invalidate()
    }
}
