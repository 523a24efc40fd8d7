/*
 * A FrameLayout that inflates its own layout holding a text view and a progress bar, and switches
 * between them for a loading state. XML attributes set the text, size, typeface style and color
 * once, in the constructor. Public setters then forward to the inner text view.
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import level.travel.R
import level.travel.presentation.toVisibility

class ButtonWithLoading(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These lookups only succeed after applyAttributes has added the inflated layout, so the first
     * access must come after the addView call below.
     */
    private val textView by lazy { findViewById<TextView>(R.id.text_view) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // The layout must be added before textView is first used, or findViewById returns null.
        addView(View.inflate(context, R.layout.view_button_with_loading, null))

        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.ButtonWithLoading)

        // Style indices as read here: 3 text, 0 text size in px (layout default if unset), 1 typeface style
        // (NORMAL if unset), 2 optional text color.
        textView.text = attrsArray.getString(3)
        if (attrsArray.hasValue(0)) textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            attrsArray.getDimensionPixelSize(0, 0).toFloat()
        )

        textView.setTypeface(
            textView.typeface,
            attrsArray.getInteger(1, Typeface.NORMAL)
        )

        attrsArray.getColorStateList(2)?.let { color ->
            textView.setTextColor(color)
        }

        // The typed array is recycled only after every attribute has been read from it.
        attrsArray.recycle()

        // Every button starts in the non-loading state, with the text shown and the progress bar
        // hidden.
        setLoading(false)
    }

    fun setBackground(@DrawableRes drawable: Int) {
        setBackgroundResource(drawable)
    }

    /**
     * The enabled state is mirrored onto the inner text view so its enabled-dependent styling
     * follows the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled

    }

    fun setGravity(gravity: Int) {
        textView.gravity = gravity
    }

    /**
     * The progress bar uses INVISIBLE rather than GONE, so it keeps its place in the layout.
     * Clearing isClickable stops the frame from handling taps while loading.
     */
    fun setLoading(loading: Boolean) {
        textView.visibility = (!loading).toVisibility()
        progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        isClickable = !loading
    }

    fun setText(text: String?) {
        textView.text = text
    }

    /**
     * TextView.setTextSize(Float) takes scaled sp units, while the XML size attribute above is
     * applied in raw pixels.
     */
    fun setTextSize(fontSize: Float) {
        textView.textSize = fontSize
    }

    fun setText(@StringRes id: Int) {
        textView.text = resources.getString(id)
    }

}
