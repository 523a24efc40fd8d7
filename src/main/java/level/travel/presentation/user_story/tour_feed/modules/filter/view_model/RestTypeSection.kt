/*
 * Wraps each rest type item in a row bound to the shared selection callback and loads the rows
 * into the card adapter once, in init, in the given order.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterRestTypeItem
import app.ui.list.CardItems

class RestTypeSection(
    items: List<RestTypeItem>,
    private val onRestTypeSelected: (RestTypeItem) -> Unit
) {

    val adapter = CardItems(1)

    init {
        adapter.update(
            items.map { item ->
                FilterRestTypeItem(item, onRestTypeSelected)
            }
        )
    }
}
