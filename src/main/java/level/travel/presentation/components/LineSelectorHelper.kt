package level.travel.presentation.components

import android.view.ViewGroup

/**
 * A row of choice cells (the children of [container]): a tap on an enabled cell selects it and
 * reports its index. The selected cell and, towards [gravity], the cells before it are marked
 * selected (a rating "from 4" marks 4 and 5 with [Gravity.END]).
 */
class LineSelectorHelper(
    private val container: ViewGroup,
    private val gravity: Gravity = Gravity.START,
    private val isItemEnabled: (index: Int) -> Boolean,
    private val onItemSelected: (index: Int) -> Unit,
) {
    enum class Gravity { START, END }

    init {
        for (index in 0 until container.childCount) {
            val cell = container.getChildAt(index)
            val enabled = isItemEnabled(index)
            cell.isEnabled = enabled
            cell.setOnClickListener {
                if (isItemEnabled(index)) {
                    select(index)
                    onItemSelected(index)
                }
            }
        }
    }

    /** Marks [index] as chosen (-1 clears the row); nothing is reported. */
    fun select(index: Int) {
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = index >= 0 && when (gravity) {
                Gravity.START -> i <= index
                Gravity.END -> i >= index
            }
        }
    }
}
