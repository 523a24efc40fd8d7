package level.travel.presentation.util

import com.redmadrobot.inputmask.helper.Mask

import inputmask.CaretString

/**
 * Null text stays null. Otherwise the mask is applied from caret position 0 with forward gravity.
 */
fun applyInputMask(format: String, text: String?): String? = text?.run {
    Mask.c
        .a(format, emptyList())
        .c(CaretString(this, 0, CaretString.CaretGravity.FORWARD(false)))
        .d()
        .c()
}
