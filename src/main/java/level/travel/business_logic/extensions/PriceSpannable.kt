/*
 * Builds styled price text: the old price, an arrow image, then the new price. The old price is
 * gray and struck through, and the new price is bold in the base black colour. The result is
 * returned as an immutable SpannedString.
 */
package level.travel.business_logic.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import app.span.appendImageSpan
import dateformat.DateFormats
import level.travel.R
import level.travel.presentation.ResourceProvider

fun priceWithDiscount(resources: ResourceProvider, oldPrice: Int, newPrice: Int): CharSequence {
    val spannable = SpannableStringBuilder()
    val strikes = StrikethroughSpan()
    var start = spannable.length
    val oldPriceColoring = ForegroundColorSpan(resources.getColor(R.color.color_gray_dark))
    start = spannable.length
    spannable.append(DateFormats.numberFormat().format(oldPrice))
    spannable.setSpan(oldPriceColoring, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // With INCLUSIVE_EXCLUSIVE, text appended at the end is not covered, so these spans stay on
    // the formatted old price and do not reach the arrow.
    spannable.setSpan(strikes, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Throws if the drawable is null. Its bounds are set to its intrinsic size before it is
    // embedded, because a Drawable's bounds default to empty.
    val arrow = resources.getDrawable(R.drawable.ic_arrow_right)!!
    arrow.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
    spannable.appendImageSpan(arrow)

    // Separates the arrow from the new price. No space is inserted between the old price and the
    // arrow.
    spannable.append(' ')
    val newPriceColoring = ForegroundColorSpan(resources.getColor(R.color.blackbase))
    start = spannable.length
    val boldSize = StyleSpan(Typeface.BOLD)
    start = spannable.length
    spannable.append(DateFormats.numberFormat().format(newPrice))
    spannable.setSpan(boldSize, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    spannable.setSpan(newPriceColoring, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(spannable)
}
