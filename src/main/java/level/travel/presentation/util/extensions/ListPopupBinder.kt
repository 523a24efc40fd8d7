/*
 * Binds a ListPopupWindow dropdown to a text field, and tapping the field opens it. Picking a row
 * writes the mapped string into the field, moves the cursor to its end and passes the view,
 * position and item to onItemSelected. The items list and the ArrayAdapter hold the same entries
 * in the same order, so a clicked position indexes both. setItems replaces both together.
 */
package level.travel.presentation.util.extensions

import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import level.travel.R
import level.travel.presentation.util.DropdownUtil
import level.travel.presentation.util.delegate.weakReference

class ListPopupBinder<IN>(
    editText: TextView,
    popupWidth: Int?,
    initSelection: (() -> Int)?,
    onItemSelected: ((View, Int, IN) -> Unit)?,
    input: List<IN>,
    private val mapper: (IN) -> String
) {
    /**
     * Set to true on the first item pick; nothing in this class resets it.
     */
    var showOn: Boolean = false

    private val items: MutableList<IN> = input.toMutableList()

    private val view: TextView? by weakReference(editText)

    /**
     * initSelection is called once, at construction, so later changes to its source don't move the
     * selection.
     */
    private val popup: ListPopupWindow = DropdownUtil.createDropdownWindow(editText, popupWidth).apply {
        editText.setOnClickListener { show() }
        if (initSelection != null) {
            setSelection(initSelection())
        }
    }

    private val adapter = ArrayAdapter<String>(editText.context, R.layout.item_booking_popup)

    init {
        popup.setAdapter(adapter)
        popup.setOnItemClickListener { parent, _, position, _ ->
            showOn = true
            popup.dismiss()
            view?.text = mapper(items[position])
            view?.moveCursorTo(view?.text?.length ?: 0)
            if (onItemSelected != null) {
                onItemSelected(parent, position, items[position])
            }
        }
        adapter.addAll(items.map(mapper))
    }

    // Only editable fields have a cursor to move.
    private fun TextView.moveCursorTo(position: Int) {
        (this as? EditText)?.setSelection(position)
    }

    fun setItems(values: List<IN>) {
        items.clear()
        items.addAll(values)
        // An empty list hides the popup; a non-empty one refills the adapter and opens the popup
        // at once.
        if (values.isEmpty()) {
            popup.dismiss()
            adapter.clear()
        } else {
            adapter.clear()
            adapter.addAll(values.map(mapper))
            popup.show()
        }
    }
}
