// Stand-in for input-mask-android (com.redmadrobot:input-mask-android) text watcher, for this build.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.lang.ref.WeakReference

/** Formats the text of [field] with [primaryFormat] as it is typed and reports the extracted value. */
open class MaskedTextChangedListener(
    var primaryFormat: String,
    field: EditText,
    var valueListener: ValueListener?,
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    constructor(format: String, field: EditText) : this(format, field, null)

    var autocomplete: Boolean = true

    private val field = WeakReference(field)
    private var afterText = ""
    private var caretPosition = 0

    /**
     * No custom notations reach the mask, because the list passed is always empty, so a format
     * that needs them throws IllegalArgumentException.
     */
    private val primaryMask: Mask
        get() = Mask.getOrCreate(primaryFormat, emptyList())

    fun placeholder(): String = primaryMask.placeholder()

    open fun setText(text: String, autocomplete: Boolean? = null): Mask.Result? = field.get()?.let {
        val result = primaryMask.apply(CaretString(text, text.length, CaretString.CaretGravity.FORWARD(autocomplete ?: this.autocomplete)))
        it.setText(result.formattedText.string)
        it.setSelection(result.formattedText.caretPosition)
        report(result)
        result
    }

    private fun report(result: Mask.Result) {
        afterText = result.formattedText.string
        caretPosition = result.formattedText.caretPosition
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        val isDeletion = before > 0 && count == 0
        val gravity = if (isDeletion) CaretString.CaretGravity.BACKWARD(false) else CaretString.CaretGravity.FORWARD(autocomplete)
        report(primaryMask.apply(CaretString(text.toString(), if (isDeletion) cursorPosition else cursorPosition + count, gravity)))
    }

    override fun afterTextChanged(edit: Editable?) {
        val field = field.get() ?: return
        field.removeTextChangedListener(this)
        edit?.replace(0, edit.length, afterText)
        try {
            field.setSelection(caretPosition)
        } catch (e: IndexOutOfBoundsException) {
        }
        field.addTextChangedListener(this)
    }
}
