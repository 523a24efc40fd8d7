/*
 * Filters hotel extras and feeds them to a card list adapter as item view models, keeping the last
 * filtered list so that unchanged input is skipped.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import hoteldetails.LtExtraItem

import level.travel.model.dto.LTExtra

import app.ui.list.CardItems

class ExtrasViewModel() {

    val adapter = CardItems(1)

    private var extras = emptyList<LTExtra>()

    lateinit var onTooltipClicked: (String, String) -> Unit

    fun isEmpty() = extras.isEmpty()

    fun clear() {
        extras = emptyList()
        adapter.clear()
    }

    fun updateExtras(extras: List<LTExtra>, tooltipEnabled: Boolean = true) {
        val filtered = extras.filter {
            // An extra is kept only if it is ltOnly, active, and its showOn is one of the three
            // listed places.
            it.ltOnly && it.active && (it.showOn in listOf(
                "in_search",
                "on_hotel",
                "on_checkout"
            ))
        }
        // The comparison uses ==. A call with the same filtered list but a different
        // tooltipEnabled does not rebuild the items.
        if (this.extras == filtered) {
            return
        }
        val items = filtered
            .map { LtExtraItem(ExtraItemViewModel(it, tooltipEnabled, onTooltipClicked)) }
        adapter.update(items, true)
        this.extras = filtered
    }
}
