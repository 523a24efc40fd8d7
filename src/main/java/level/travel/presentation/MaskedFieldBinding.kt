/*
 * Binds an EditText to a masked field model. Text entered through the mask writes its unmasked
 * value back to the model, and the model's current value is pushed into the view. Nothing happens
 * when the field has no mask.
 */
package level.travel.presentation

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel
import text.filter2.FormatWatcher

fun bindMaskedField(view: EditText, field: DalravelMaskedFieldViewModel) {
    val maskValue = field.mask ?: return
    val watcher = FormatWatcher(
        maskValue,
        view,
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(isComplete: Boolean, extractedValue: String, formattedValue: String) {
                // An empty unmasked value is stored as null.
                field.value = extractedValue.ifEmpty { null }
            }
        }
    )
    view.removeTextChangedListener(watcher)
    //установка значение
    val value = field.value
    if (value != null) {
        watcher.setText(value)
    } else {
        // очистка
        if (view.text.isNotEmpty()) {
            // Clears only when the view has text, so an already empty view is left untouched.
            watcher.setText("")
        }
    }
    view.addTextChangedListener(watcher)
    val placeholder = watcher.placeholder().let {
        // Dashes in the mask placeholder are shown as Z in the hint, so 12-34 becomes 12Z34.
        if (it.contains('-')) it.replace("-", "Z") else it
    }
    // A localized initial error, when present, takes the place of the placeholder as the hint.
    view.hint = field.initialErrorLocal?.let { view.context.getString(it) } ?: placeholder
}
