/*
 * Turns a visa type into fixed label values: text color, uppercased description and background
 * drawable, all set once in init.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.util.Locale
import level.travel.R
import level.travel.model.plain_object.CountryVisaType

class VisaInfo(
        type: CountryVisaType?,
        showBadge: Boolean,
        isHidden: Boolean,
) {
    /**
     * Holds the inverse of the argument: passing false gives true.
     */
    val isHidden: Boolean = !isHidden

    @ColorRes
    val textColor: Int
    val text: String

    @DrawableRes
    val backgroundRes: Int

    init {
        // An id of 0 counts the same as a missing type; the background depends only on this, while
        // the blank transparent label also needs showBadge to be false.
        val isEmpty = (type == null || type.id == 0)
        if (isEmpty && !showBadge) {
            textColor = R.color.color_transparent
            text = ""
        } else {
            textColor = R.color.color_gray_dark
            text = type?.description.orEmpty().uppercase(Locale.getDefault())
        }
        backgroundRes = if (isEmpty) R.drawable.bg_visa_empty else R.drawable.bg_visa
    }
}
