/*
 * Renders link text in the paint's link colour with the underline turned off.
 */
package level.travel.presentation.spans

import android.text.TextPaint
import android.text.style.URLSpan

class CustomUrlSpan protected constructor() : URLSpan(null as String?) {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
