/*
 * Fills a list content state. When the state is empty, the items are set directly and hasNext is
 * not used; otherwise the items and hasNext both go to updateItems.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import app.ui.list.ContentState
import app.ui.list.Item

fun updateItems(state: ContentState, items: Collection<Item>, hasNext: Boolean) {
    applyItems(state, items, hasNext)
}

private fun applyItems(state: ContentState, items: Collection<Item>, hasNext: Boolean) {
    if (state.isEmpty()) {
        state.setItems(items)
    } else {
        state.updateItems(items, hasNext)
    }
}
