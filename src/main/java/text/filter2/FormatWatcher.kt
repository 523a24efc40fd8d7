/*
 * MaskedTextChangedListener that forwards both constructors unchanged and bases equality and hash
 * code only on its runtime class.
 */
package text.filter2

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

class FormatWatcher: MaskedTextChangedListener {
    constructor(format: String, field: EditText) : super(format, field)
    constructor(format: String, field: EditText, handler: MaskedTextChangedListener.ValueListener?) : super(format, field, handler)


    // Every instance of this class counts as equal to any other one.
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        // The class match is exact, so a subclass instance is not equal to a FormatWatcher.
        return FormatWatcher::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return FormatWatcher::class.java.hashCode()
    }
}
