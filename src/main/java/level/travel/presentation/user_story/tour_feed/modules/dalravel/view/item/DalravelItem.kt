package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.ui.list.Item
import level.travel.presentation.components.ListItem
import level.travel.presentation.components.view_model.Validatable

/**
 * Form cell contract: a list item that validates itself and yields its data as T.
 */
interface DalravelItem<T> : ListItem<T>, Validatable, Item {
    /** The data entered in the cell, as the credit form sends it. */
    fun getDto(): T
}
