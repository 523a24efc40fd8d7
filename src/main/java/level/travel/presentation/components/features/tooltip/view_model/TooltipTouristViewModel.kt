/*
 * Lists tourists as selectable cards for one slot; tapping a card reports the tourist with the
 * slot index, marks it as taken and hides the tooltip. Picks build up in selectedTourists across
 * binds and keep those tourists out of later lists.
 */
package level.travel.presentation.components.features.tooltip.view_model

import app.ui.list.CardItems
import cards.TouristCardItem
import level.travel.model.dto.booking.TouristDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TouristTooltip
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItem
import level.travel.presentation.util.delegate.observe

class TooltipTouristViewModel(private val resources: ResourceProvider) :
    BaseTooltipViewModel<TouristTooltip>() {

    private val selectedTourists: HashSet<TouristDto> = hashSetOf()

    var text: String by observe("", intArrayOf(220))

    val items = CardItems(1)

    fun bind(data: TouristTooltip) {
        // A tourist who was already picked stays listed only for the slot it currently fills
        // (data.tourist), so it can be chosen there again.
        val tourists = data.tourists.filter { data.tourist == it || it !in selectedTourists }
            .map {
                val item = TouristItem(resources, it)
                TouristCardItem(item) { tourist ->
                    onItemClick(
                        tourist,
                        data.index
                    )
                    // Nothing removes entries from the set, so a tourist replaced in a slot stays
                    // hidden from other slots.
                    selectedTourists += tourist
                    onHide.invoke()
                }
            }
        this.items.update(tourists, true)
    }

    lateinit var onItemClick: (TouristDto, Int) -> Unit
}
