package level.travel.presentation.util.extensions

import android.database.DataSetObserver
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import level.travel.R

/**
 * Makes an adapter of options for this field and attaches it: a text field gets a suggestion list
 * shown from [minChars] typed characters, a spinner a drop-down. [onItemSelected] gets the chosen
 * option's position in the adapter's current list (the filtered one while typing filters it), as
 * the adapter's getItem reads it; [itemToSelect] is read each time the options change and picks
 * the option shown first (a negative index picks none).
 */
fun <T> View.createSpinnerAdapter(
    itemToSelect: (() -> Int)? = null,
    onItemSelected: (View?, Int) -> Unit,
    minChars: Int = 0,
): ArrayAdapter<T> {
    val adapter = ArrayAdapter<T>(context, R.layout.item_booking_popup)
    when (val field = this) {
        is AutoCompleteTextView -> {
            field.setAdapter(adapter)
            field.threshold = minChars.coerceAtLeast(1)
            field.setOnItemClickListener { parent, view, position, _ ->
                @Suppress("UNCHECKED_CAST")
                onItemSelected(view, adapter.getPosition(parent.getItemAtPosition(position) as T))
            }
        }
        is Spinner -> {
            field.adapter = adapter
            field.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    onItemSelected(view, position)

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }
    if (itemToSelect != null) {
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                val index = itemToSelect()
                if (index !in 0 until adapter.count) return
                when (val field = this@createSpinnerAdapter) {
                    is AutoCompleteTextView -> if (!field.isFocused) field.setText(adapter.getItem(index).toString(), false)
                    is Spinner -> field.setSelection(index)
                }
            }
        })
    }
    return adapter
}
