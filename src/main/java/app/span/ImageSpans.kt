package app.span

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

/**
 * Appends [drawable] after the text (separated by a space), aligned to the text baseline or,
 * with [centered], to its middle. The drawable must have its bounds set.
 */
fun SpannableStringBuilder.withImage(drawable: Drawable, centered: Boolean = false): SpannableStringBuilder {
    append(' ')
    val start = length
    append('\u00a0')
    setSpan(ImageSpan(drawable, if (centered) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
