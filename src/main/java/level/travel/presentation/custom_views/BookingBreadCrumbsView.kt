/*
 * Draws a three-step booking progress bar as arrow-shaped segments and turns taps on steps already
 * reached into OnItemClickListener callbacks. The view keeps the step labels plus a selected index
 * and a current index; setSelected, setCurrent and setSearchType change them and call invalidate.
 * onDraw paints in layers, each shape built by drawSegment: the whole bar, a white fill from the
 * left edge to the end of the current step, a grey outline, an outline around the selected step,
 * then the labels. Drawing and hit testing both split the width into equal segments through
 * getSegmentRect and getSegmentRectF.
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat.getColor
import java.util.Locale
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.util.dpToPxFloat
import level.travel.presentation.util.pxRounded

class BookingBreadCrumbsView : View {

    private val backgroundPaint: Paint = Paint()
    private val normalPaint: Paint = Paint()
    private val currentPaint: Paint = Paint()
    private val selectedPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val highlightPaint: Paint

    /**
     * Recomputed at the start of every onDraw; between draws they only hold the last geometry
     * used.
     */
    private var backgroundRect: RectF = RectF()
    private var currentRect: RectF = RectF()
    private var selectedRect: RectF = RectF()
    /**
     * Scratch rectangle reused by drawLabel and overwritten for every label drawn.
     */
    private var textRect: Rect = Rect()

    /**
     * Set to three entries in the constructor and again by setSearchType, so childCount is 3
     * whenever the segment math divides by it.
     */
    private var labels: Array<String> = emptyArray()
    /**
     * Assigning selectedPosition or currentPosition directly skips both the clamp and the
     * invalidate that setSelected and setCurrent apply.
     */
    var selectedPosition: Int = 0
    var currentPosition: Int = 0
    /**
     * Segment index pressed by the ongoing gesture. It becomes null once the finger leaves the
     * view or slides onto another segment, and ACTION_UP reports it.
     */
    private var downItem: Int? = null

    private val defaultColor: Int = getColor(context, R.color.checkout_navigation_default)
    private val normalColor: Int = getColor(context, R.color.checkout_navigation_normal)
    private val selectedColor: Int = getColor(context, R.color.checkout_navigation_selected)

    /**
     * drawSegment also uses this value to move a segment's left or right edge inward when that
     * edge's offset flag is false.
     */
    private val strokeWidth: Float = pxRounded(2).toFloat()
    private val cornerRadius: Float = pxRounded(12).toFloat()

    /**
     * Number of steps; every segment is width / childCount pixels wide.
     */
    val childCount: Int get() = labels.size

    var onItemClickListener: OnItemClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        highlightPaint = Paint()
        highlightPaint.color = Color.GREEN
        highlightPaint.style = Paint.Style.FILL
        highlightPaint.isAntiAlias = true

        loadAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas ?: return

        backgroundRect = getBackgroundRectF()
        // Fills the full bar with the background color. Both offsets are 0, so the shape spans the
        // whole width and ends in the tip.
        drawSegment(canvas, backgroundRect, true, backgroundPaint, null, true, true)

        currentRect = getCurrentRectF()
        // White fill from the left edge through the current step. Its right edge is pulled in by
        // one stroke unless the current step is the last.
        drawSegment(canvas, currentRect, true, currentPaint, null, true, currentPosition == childCount - 1)

        // Grey outline of the whole bar, drawn after the fills so it lies on top of them.
        drawSegment(canvas, backgroundRect, true, null, normalPaint, true, true)

        selectedRect = getSegmentRectF(selectedPosition)
        // Outline of the selected step. It keeps the pointed tip only when selected equals
        // current; otherwise its right side is cut flat ARROW_WIDTH short of the segment's end.
        drawSegment(canvas, selectedRect, selectedPosition == currentPosition, null, selectedPaint, selectedPosition == 0, selectedPosition == childCount - 1)

        for ((index, name) in labels.withIndex()) {
            val rect = getSegmentRect(index)
            // The label area stops ARROW_WIDTH pixels before the segment end, and the text is
            // centered in what remains.
            rect.right -= ARROW_WIDTH

            drawLabel(canvas, rect, name.uppercase(Locale.getDefault()), index)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)

        event ?: return true

        // A disabled view still reports every event as handled, but it never presses a segment or
        // calls the listener.
        if (!isEnabled)
            return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only steps up to currentPosition can be pressed. With currentPosition 1, a touch
                // on segment 2 gives null and nothing is reported on release.
                downItem = findIndexAt(event.x, event.y)?.takeIf { it <= currentPosition }
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Leaving the view bounds cancels the press.
                if (!isPointInsideView(event)) {
                    downItem = null
                    invalidate()
                    return true
                }

                // Sliding onto a different segment, or into the strip no segment covers, also
                // cancels the press. A move that stays on the same segment, or a move with nothing
                // pressed, falls through to return false.
                if (downItem != null) {
                    if (downItem != findIndexAt(event.x, event.y)) {
                        downItem = null
                        invalidate()
                        return true
                    }
                }
            }
            // The listener is called only when a press survived until release; performClick runs
            // on every release either way.
            MotionEvent.ACTION_UP -> {
                downItem?.let { itemIndex ->
                    onItemClickListener?.onItemSelected(itemIndex)
                }
                downItem = null
                invalidate()
                performClick()
                return true
            }
            // Cancel and outside events drop the press without notifying anyone.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                downItem = null
                invalidate()
                return true
            }
        }

        return false
    }

    /**
     * Calling super keeps the standard click listener and accessibility click handling, and the
     * click is always reported as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Clamps to 2, the index of the last of the three steps. setSelected(5) stores 2; values at or
     * below 2 pass unchanged, negatives included.
     */
    fun setSelected(position: Int) {
        selectedPosition = min(position, 2)
        invalidate()
    }

    /**
     * Applies the same clamp as setSelected, here to the step reached so far.
     */
    fun setCurrent(position: Int) {
        currentPosition = min(position, 2)
        invalidate()
    }

    /**
     * A null type returns before touching labels or redrawing. The two label sets differ only in
     * the first step.
     */
    fun setSearchType(searchType: SearchType?) {
        // The when has no else branch, so PACKAGE and HOTEL are every SearchType entry.
        labels = when (searchType ?: return) {
            SearchType.PACKAGE -> {
                arrayOf(
                    context.getString(R.string.checkout_navigation_select_flight_text),
                    context.getString(R.string.checkout_navigation_input_tourists_text),
                    context.getString(R.string.checkout_navigation_additional_services_text)
                )
            }
            SearchType.HOTEL -> {
                arrayOf(
                    context.getString(R.string.checkout_navigation_select_room_text),
                    context.getString(R.string.checkout_navigation_input_tourists_text),
                    context.getString(R.string.checkout_navigation_additional_services_text)
                )
            }
        }

        invalidate()
    }

    /**
     * Returns the horizontal depth of an arrow tip of the given height: length / (2 * tan((180 -
     * angle) / 2 degrees)). With angle 45 the half-angle is 67.5 degrees and tan is about 2.414,
     * so a 100 px tall bar gets a tip about 20.7 px deep.
     */
    private fun computeTipOffset(length: Float, angle: Float): Float {
        return length / (2 * kotlin.math.tan(Math.toRadians((180 - angle) / 2.0))).toFloat()
    }

    /**
     * Builds one closed outline inside rect's horizontal span and the full canvas height, with
     * rounded left corners. It then fills and/or strokes that outline, so passing only one paint
     * gives a fill-only or an outline-only shape.
     */
    private fun drawSegment(canvas: Canvas, rect: RectF, isEdge: Boolean, fillPaint: Paint? = null, strokePaint: Paint? = null, hasLeftOffset: Boolean = false, hasRightOffset: Boolean = false) {
        val points = Path()

        val segmentAngle = 45f

        // A true flag means no inset, so that edge sits exactly on rect; false moves the edge
        // inward by strokeWidth.
        val leftOffset = if (hasLeftOffset) 0f else strokeWidth
        val rightOffset = if (hasRightOffset) 0f else strokeWidth

        val left = rect.left + leftOffset
        val right = rect.right - rightOffset
        // The vertical extent always comes from the canvas, not from rect, so every shape is full
        // height.
        val top = 0f
        val bottom = canvas.height.toFloat()

        points.moveTo(left, top + cornerRadius)

        //upper left corner
        points.lineTo(left, top + cornerRadius)
        points.quadTo(left, top, left + cornerRadius, top)

        // Edge shapes end in a point at mid-height, whose depth comes from computeTipOffset. Other
        // shapes end in a flat right side ARROW_WIDTH pixels before right, with rounded corners.
        if (isEdge) {
            val tipOffset = computeTipOffset(canvas.height.toFloat(), segmentAngle)
            val curveOffset = cornerRadius * cos(segmentAngle.toDouble()).toFloat()
            val curveOffsetY = cornerRadius * sin(segmentAngle.toDouble()).toFloat()

            //upper right corner
            points.lineTo(right - tipOffset - cornerRadius, top)
            points.quadTo(right - tipOffset, top, right - tipOffset + curveOffset, top + curveOffsetY)

            //tip
            points.lineTo(right, canvas.height / 2f)

            //bottom right corner
            points.lineTo(right - tipOffset + curveOffset, bottom - curveOffsetY)
            points.quadTo(right - tipOffset, bottom, right - tipOffset - cornerRadius, bottom)
        } else {
            //upper right corner
            points.lineTo(right - ARROW_WIDTH - cornerRadius, top)
            points.quadTo(right - ARROW_WIDTH, top, right - ARROW_WIDTH, top + cornerRadius)

            //bottom right corner
            points.lineTo(right - ARROW_WIDTH, bottom - cornerRadius)
            points.quadTo(right - ARROW_WIDTH, bottom, right - ARROW_WIDTH - cornerRadius, bottom)
        }

        //bottom left corner
        points.lineTo(left + cornerRadius, bottom)
        points.quadTo(left, bottom, left, bottom - cornerRadius)

        points.lineTo(left, top + cornerRadius)

        points.close()

        // Fills first and strokes second, so the outline lies on top when both paints are given.
        fillPaint?.let { canvas.drawPath(points, it) }
        strokePaint?.let { canvas.drawPath(points, it) }
    }

    /**
     * Splits the text into one line per newline and draws every line from the same left x. The
     * block, measured by its widest line, is centered horizontally in rect.
     */
    private fun drawLabel(canvas: Canvas, rect: Rect, text: String, index: Int) {
        val lines = text.split("\n")
        val linesRect = lines.map { line ->
            Rect().also { textPaint.getTextBounds(line, 0, line.length, it) }
        }
        // Line height in pixels: ascent is negative, so -ascent + descent is the full line span,
        // truncated to Int.
        val lineOffset = with(textPaint) { -ascent() + descent() }.toInt()
        val height = lines.size * lineOffset
        val maxWidth = linesRect.maxOf { it.width() }
        // Side margin that centers the widest line; a 300 px rect with a 120 px widest line gets
        // 90 px on each side.
        val offset = ((rect.width() - maxWidth) / 2f).toInt()

        textRect.left = rect.left + offset
        textRect.top = rect.top
        textRect.right = rect.right - offset
        textRect.bottom = rect.bottom

        val textHeight = textRect.height()
        val textWidth = textRect.width()

        // verticalOffset cancels height / 2, so the first baseline lands at rect's vertical
        // middle, raised by lineOffset / 6 when the line count is even. With rect height 100 and
        // lineOffset 14, one line is drawn at y 50, and two lines at 48 and 62.
        val verticalOffset = (if (lines.size % 2 == 0) lineOffset / 6 else 0) + height / 2f

        val x = textWidth / 2f - maxWidth / 2f + textRect.left
        var y = textHeight / 2f + height / 2f - verticalOffset

        // The selected step takes selectedColor even when it lies beyond current; other steps up
        // to currentPosition take normalColor and later ones defaultColor. textPaint is shared, so
        // its color is set again before every label.
        textPaint.color = when {
            index == selectedPosition -> selectedColor
            index <= currentPosition -> normalColor
            else -> defaultColor
        }
        lines.forEach {
            canvas.drawText(it, x, y, textPaint)
            y += lineOffset
        }
    }

    /**
     * Returns the first segment whose rectangle contains the point, or null. RectF.contains
     * includes left and excludes right, so a point on a boundary belongs to the right-hand
     * segment, and with width 1000, x 999 hits no segment.
     */
    private fun findIndexAt(x: Float, y: Float): Int? {
        return (0 until childCount).firstOrNull { getSegmentRectF(it).contains(x, y) }
    }

    /**
     * Splits the width with integer division: width 1000 with three steps gives 333 px segments,
     * index 1 spans 333 to 666, and the last pixel column belongs to no segment.
     */
    private fun getSegmentRect(index: Int): Rect {
        val segmentWidth = width / childCount
        val offsetX = segmentWidth * index
        val nextOffsetX = offsetX + segmentWidth
        return Rect(offsetX, 0, nextOffsetX, height)
    }

    /**
     * Float version of getSegmentRect, used for the selected outline and for hit testing.
     */
    private fun getSegmentRectF(index: Int): RectF {
        val segmentWidth = width / childCount
        val offsetX = segmentWidth * index
        val nextOffsetX = offsetX + segmentWidth
        return RectF(offsetX.toFloat(), 0F, nextOffsetX.toFloat(), height.toFloat())
    }

    private fun getBackgroundRectF(): RectF {
        return RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * Spans from the left edge to the right edge of the current step, so the white fill covers
     * every step up to and including it.
     */
    private fun getCurrentRectF(): RectF {
        val rect = getSegmentRectF(currentPosition)
        return RectF(0f, 0f, rect.right, rect.bottom)
    }

    /**
     * Runs once from the constructor, after the property initializers. It reads the initial
     * positions, installs the default labels and configures the paints that onDraw relies on.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        setWillNotDraw(false)

        context.obtainStyledAttributes(attrs, R.styleable.BookingBreadCrumbsView).apply {
            // Both positions are 0 when the attribute is absent.
            selectedPosition = getResourceId(R.styleable.BookingBreadCrumbsView_selected, 0)
            currentPosition = getResourceId(R.styleable.BookingBreadCrumbsView_current, 0)
        }.recycle()
        val strokeWidth = pxRounded(2).toFloat()

        val selectFlightText = context.getString(R.string.checkout_navigation_select_flight_text)
        val tourRateText = context.getString(R.string.checkout_navigation_input_tourists_text)
        val additionalServicesText = context.getString(R.string.checkout_navigation_additional_services_text)
        // These default labels match the set that setSearchType chooses for PACKAGE.
        labels = arrayOf(selectFlightText, tourRateText, additionalServicesText)

        backgroundPaint.color = getColor(context, R.color.checkout_navigation_background)
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE
        backgroundPaint.isAntiAlias = true

        normalPaint.color = getColor(context, R.color.color_navigation_disabled)
        normalPaint.style = Paint.Style.STROKE
        normalPaint.strokeWidth = strokeWidth
        normalPaint.isAntiAlias = true

        currentPaint.color = Color.WHITE
        currentPaint.style = Paint.Style.FILL_AND_STROKE
        currentPaint.strokeWidth = strokeWidth
        currentPaint.isAntiAlias = true

        selectedPaint.color = getColor(context, R.color.color_blue)
        selectedPaint.style = Paint.Style.STROKE
        selectedPaint.strokeWidth = strokeWidth
        selectedPaint.isAntiAlias = true

        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = dpToPxFloat(10f)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true

        invalidate()
    }

    /**
     * Edges count as inside, so x equal to measuredWidth is still within the view.
     */
    private fun isPointInsideView(event: MotionEvent): Boolean {
        return !(event.x < 0
                || event.y < 0
                || event.x > measuredWidth
                || event.y > measuredHeight)
    }

    /**
     * Receives the index of a step when a press that stayed on that step is released.
     */
    interface OnItemClickListener {
        fun onItemSelected(position: Int)
    }

    companion object {
        /**
         * Width in raw pixels, not scaled by pxRounded. It sets the flat cut of non-edge outlines
         * and is trimmed off each label area.
         */
        private const val ARROW_WIDTH = 45
    }
}
