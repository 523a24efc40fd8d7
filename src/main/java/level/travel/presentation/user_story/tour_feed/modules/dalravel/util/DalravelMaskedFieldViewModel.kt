/*
 * A masked FieldViewModel with a fixed gray text colour that adapts a non-null String callback to
 * the base's nullable one by passing an empty string for null.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import android.text.InputType
import level.travel.R
import level.travel.presentation.components.view_model.FieldViewModel

class DalravelMaskedFieldViewModel(
        hint: Int,
        defaultErrorMessage: Int,
        mask: String,
        prefix: String? = null,
        val maxLength: Int = 1,
        onValueChanged: ((String) -> Unit)? = null
) : FieldViewModel(
        hintRes = hint,
        mask = mask,
        onValueChanged = onValueChanged?.let { change -> { value: String? -> change(value.orEmpty()) } },
        defaultErrorLocal = defaultErrorMessage,
        normalTextColor = R.color.color_gray_dark,
) {

    // Computed once from the mask: any A, a, hyphen or underscore gives a text keyboard without
    // suggestions, otherwise a phone keyboard, so a mask such as "+7 (000)" yields
    // TYPE_CLASS_PHONE.
    val inputType: Int by lazy {
        val downCaseCharMask = Regex("([Aa\\-_])")
        if (mask.contains(downCaseCharMask)) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS else InputType.TYPE_CLASS_PHONE
    }
}
