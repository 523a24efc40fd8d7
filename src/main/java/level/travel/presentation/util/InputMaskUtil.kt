/*
 * Formats text through an input mask for the given format with the caret at the start; null text
 * returns null.
 */
package level.travel.presentation.util

import com.redmadrobot.inputmask.helper.Mask

import com.redmadrobot.inputmask.model.CaretString

object InputMaskUtil {

fun applyInputMask(format: String, text: String?): String? = text?.run {
    Mask
        .getOrCreate(format, emptyList())
        .apply(CaretString(this, 0, CaretString.CaretGravity.FORWARD(false)))
        .formattedText
        .string
}
}
