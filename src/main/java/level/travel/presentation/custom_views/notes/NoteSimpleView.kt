/*
 * Collapsible note card: a coloured box with rounded corners, an optional icon and rich text that
 * is cut to a line limit behind a gradient fade and an expand control until tapped. Init reads the
 * styled attributes, and each property setter pushes its value straight into the inflated
 * children. After layout, a pre-draw check decides whether collapsing is needed, and each size
 * change rebuilds the clip path used by both draw passes.
 */
package level.travel.presentation.custom_views.notes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import level.travel.R
import level.travel.presentation.custom_views.RichTextView
import level.travel.presentation.util.extensions.setVisibleOrGone

class NoteSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * First read by the colour assignment in init, before the view has a parent, so it resolves to
     * this view itself.
     */
    private val viewBackground by lazy { rootView }
    private val viewIcon by lazy { findViewById<ImageView>(R.id.icon) }
    private val viewText by lazy { findViewById<RichTextView>(R.id.text) }
    private val viewBarrier by lazy { findViewById<View>(R.id.barrier) }
    private val viewExpanded by lazy { findViewById<TextView>(R.id.expanded) }

    private val clipPath = Path()
    private lateinit var rectF: RectF

    var color = ContextCompat.getColor(context, R.color.notification_yellow)
        set(value) {
            field = value
            viewBackground.setBackgroundColor(value)
            // Fades from transparent at the top to the note colour, blending the last visible
            // lines into the background.
            viewBarrier.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, field)
            )
        }

    private var cornerRadius = 0

    var icon: Drawable? = null
        set(value) {
            field = value
            viewIcon.setImageDrawable(value)
            viewIcon.isVisible = value != null
        }

    var text: String? = null
        set(value) {
            field = value
            viewText.text = value ?: ""
            viewText.isVisible = value != null
            // Once laid out, show the text fully when it fits within the collapsed line limit
            viewText.doOnPreDraw { expanded = viewText.lineCount <= collapseLines }
        }
    var onClickLink: RichTextView.OnLinkClickListener? = null
        set(value) {
            field = value
            viewText.setOnLinkClicked(value)
        }

    private var collapseLines = Int.MAX_VALUE
        set(value) {
            field = value
            viewText.maxLines = field
        }

    init {
        // Must run before any lazy lookup, since the setters below read the inflated children.
        View.inflate(context, R.layout.view_note_simple, this)
        viewExpanded.setOnClickListener { expanded = true }
        context.obtainStyledAttributes(attrs, R.styleable.NoteSimpleView).run {
            // The fallback is 16 pixels, not dp, because getDimensionPixelSize takes its default
            // in pixels.
            cornerRadius = getDimensionPixelSize(3, 16)
            color = getColor(
                1, ContextCompat.getColor(context, R.color.notification_yellow)
            )
            collapseLines = getInteger(0, 2)
            if (hasValue(2)) icon = getDrawable(2)
            if (hasValue(4)) text = getString(4)
            recycle()
        }
    }

    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(
            rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW
        )
        clipPath.close()
    }

    /**
     * Set only by the text's pre-draw check or by a tap on the expand control. True lifts maxLines
     * to Int.MAX_VALUE and hides the fade and the control; false restores collapseLines. With the
     * default limit of 2, text that reports 5 lines gives 5 > 2, so it stays collapsed.
     */
    private var expanded = false
        set(value) {
            field = value
            viewText.maxLines = if (expanded) Int.MAX_VALUE else collapseLines
            viewBarrier.setVisibleOrGone(!expanded)
            viewExpanded.setVisibleOrGone(!expanded)
        }

    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * Clipping here rounds the background; dispatchDraw applies the same path to the children.
     */
    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a 300×100 view gives a rectangle from (0,0) to (300,100) with 16-pixel
        // corners at the default radius. rectF is assigned only here, so updateClipPath cannot run
        // before the first size change.
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }
}
