package fields

import app.ui.list.Item
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelItem

/**
 * Holds one cell of the credit form, built on first use by [factory]. Until the cell is built (its
 * field was not requested) it has no data and no validity; [reset] drops it, so a rebuilt form gets
 * a fresh cell.
 */
class FieldHolder<T>(private val factory: () -> DalravelItem<T>) {

    /** The cell, or null while it has not been built. */
    var fieldItem: DalravelItem<T>? = null
        private set

    /** The cell for the form's list, built now if it was not yet. */
    val item: Item
        get() = fieldItem ?: factory().also { fieldItem = it }

    /** The cell's data, null while it has not been built. */
    val dto: T?
        get() = fieldItem?.getDto()

    /** Whether the cell's data is valid, null while it has not been built. */
    fun isValid(): Boolean? = fieldItem?.isValid()

    fun reset() {
        fieldItem = null
    }
}
