package level.travel.presentation.components

import android.graphics.Typeface
import android.widget.CompoundButton
import android.widget.TextView

/**
 * One choice among radio buttons that are not in one RadioGroup: each button comes with its title
 * views, a tap on a button or its titles checks it, unchecks the others and reports its id.
 */
class RadioController(
    private val views: Map<out CompoundButton, Array<out TextView>>,
    private val onChecked: (id: Int) -> Unit,
    private val titleStyle: TitleStyle = defaultTitleStyle(),
) {
    /** The typeface of the titles of the checked and the other buttons. */
    class TitleStyle(val checked: Int, val unchecked: Int)

    init {
        views.forEach { (button, titles) ->
            val listener = { _: Any ->
                if (button.isEnabled) {
                    check(button.id)
                    onChecked(button.id)
                }
            }
            button.setOnClickListener(listener)
            titles.forEach { it.setOnClickListener(listener) }
        }
    }

    /** Checks the button with [id] and unchecks the others; nothing is reported. */
    fun check(id: Int) {
        views.forEach { (button, titles) ->
            val checked = button.id == id
            button.isChecked = checked
            titles.forEach { it.setTypeface(null, if (checked) titleStyle.checked else titleStyle.unchecked) }
        }
    }

    /** Checks the button with [id]; with [callListener] it is reported as a tap would be. */
    fun selectOption(id: Int, callListener: Boolean = false) {
        check(id)
        if (callListener) onChecked(id)
    }

    /** Like [check]; null (no option) leaves the buttons as they are. */
    fun select(id: Int?) {
        if (id != null) check(id)
    }

    fun setEnabled(id: Int, enabled: Boolean) {
        views.entries.firstOrNull { it.key.id == id }?.let { (button, titles) ->
            button.isEnabled = enabled
            titles.forEach { it.isEnabled = enabled }
        }
    }

    fun destroy() = release()

    /** Drops the click listeners (the views may be reused elsewhere). */
    fun release() {
        views.forEach { (button, titles) ->
            button.setOnClickListener(null)
            titles.forEach { it.setOnClickListener(null) }
        }
    }

    companion object {
        fun defaultTitleStyle() = TitleStyle(checked = Typeface.BOLD, unchecked = Typeface.NORMAL)
    }
}
