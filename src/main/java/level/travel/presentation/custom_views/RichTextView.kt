/*
 * Parses all text set on it as HTML and swaps each URLSpan for a span without an underline that
 * reports its URL to an OnLinkClickListener. A custom movement method maps each finger lift to a
 * character offset and calls that span's callback. Taps never open links directly.
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

class RichTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnLinkClickListener {
        fun onLinkClicked(text: String)
    }

    /**
     * Holds an optional callback. invokeCallback passes the span's URL to it and does nothing when
     * the callback is null.
     */
    private class CustomURLSpan(url: String) : URLSpan(url) {
        private var callback: ((String) -> Unit)? = null

        fun invokeCallback() {
            callback?.invoke(url)
        }

        fun setCallback(callback: ((String) -> Unit)?) {
            this.callback = callback
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The link color set by the superclass stays; only the underline is removed.
            ds.isUnderlineText = false
        }
    }

    private class LinkTouchMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action

            // Events other than the lift, such as down and move, keep LinkMovementMethod's default
            // handling.
            if (action != MotionEvent.ACTION_UP) {
                return super.onTouchEvent(widget, buffer, event)
            }

            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates. A tap at x = 60 with 16 px left
            // padding and no scroll maps to x = 44.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A tap past the last character consumes the event without calling any callback.
            if (off >= buffer.length) {
                return true
            }

            // Finds the spans that cover the tapped offset. The first one found receives the
            // callback.
            val link = buffer.getSpans(off, off, URLSpan::class.java)

            if (link.isNotEmpty()) {
                (link.first() as CustomURLSpan).invokeCallback()
            }
            // Every lift is consumed, even when it lands outside any link.
            return true
        }
    }

    init {
        movementMethod = LinkTouchMovementMethod()
    }

    private var onLinkClickListener: OnLinkClickListener? = null

    fun setOnLinkClicked(listener: OnLinkClickListener?) {
        onLinkClickListener = listener
    }

    /**
     * The other setText overloads end up here, so XML text is also parsed as HTML. toString drops
     * any spans the caller passed in.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        // On API 24 and above, the framework's compact mode is used; older versions go through
        // HtmlCompat in legacy mode.
        val html: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT)
        } else {
            HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        val spannableStringBuilder = SpannableStringBuilder(html)

        val urlSpanList =
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)

        // The listener is read when a link is tapped, so it may be set after the text.
        val callback: (String) -> Unit = { url ->
            onLinkClickListener?.onLinkClicked(url)
        }

        urlSpanList.forEach { urlSpan ->
            val start = spannableStringBuilder.getSpanStart(urlSpan)
            val end = spannableStringBuilder.getSpanEnd(urlSpan)
            // The original span is removed and the custom one covers the same start and end, with
            // flags 0.
            spannableStringBuilder.removeSpan(urlSpan)
            val customUrlSpan = CustomURLSpan(urlSpan.url)
            customUrlSpan.setCallback(callback)
            spannableStringBuilder.setSpan(customUrlSpan, start, end, 0)
        }

        super.setText(spannableStringBuilder, type)
    }

}
