package app.span

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

/**
 * Appends a non-breaking space (and optionally a plain space) and places the drawable
 * as an image span on the last appended character.
 */
fun SpannableStringBuilder.appendImageSpan(
    drawable: Drawable,
    addSpace: Boolean = true,
    centerVertically: Boolean = true
) {
    // With addSpace, the span covers the plain space at start + 1 and the no-break space stays as
    // a gap; e.g. length 5 gives a span of [6, 7).
    val start = length
    val imageChar = '\u00A0'
    append(imageChar.toString())
    val spacing = if (addSpace) {
        append(" ")
        1
    } else {
        0
    }

    // Centered spans are inclusive at the start, so text inserted exactly there joins the span.
    val imageSpan = if (centerVertically) CenteredImageSpan(drawable) else ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
    setSpan(
        imageSpan,
        start + spacing,
        start + spacing + 1,
        if (centerVertically) Spannable.SPAN_INCLUSIVE_EXCLUSIVE else Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
