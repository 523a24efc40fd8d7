/*
 * Builds the hotel checkout card from up to three included-item sections: room description, meal
 * extras and package flights. Each section is a force-expanded ContentState added to the adapter
 * in that fixed order. Every update method replaces or clears the content of one section and then
 * notifies property id 241 so the binding refreshes. setSearchType should come before the flights
 * methods, because flight content appears only for package searches. onClickRoom must be assigned
 * before updateRoomDescription receives a non-empty description.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.R
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TooltipState
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHotelRoomItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.HotelIncludeOffItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.HotelIncludeOnItem
import app.ui.list.CardItems
import app.ui.list.ContentState

class HotelRoomsState(private val resources: ResourceProvider) : BaseObservable() {

    lateinit var onClickTooltip: (TooltipState) -> Unit
    lateinit var onClickRoom: (RoomDescriptionDto) -> Unit
    /**
     * The sections are added once in init; later updates change their content, not the adapter's
     * group list.
     */
    val adapter: CardItems = CardItems(1)
    private val roomDescriptionItem: ContentState = ContentState().apply { setForceExpanded(true) }
    private val extrasItem: ContentState = ContentState().apply { setForceExpanded(true) }
    private val flightsItem: ContentState = ContentState().apply { setForceExpanded(true) }
    /**
     * Stays null until setSearchType is called; while it is null, the flight methods never show
     * content.
     */
    private var searchType: SearchType? = null

    init {
        adapter.add(roomDescriptionItem)
        adapter.add(extrasItem)
        adapter.add(flightsItem)
    }

    fun setSearchType(searchType: SearchType) {
        this.searchType = searchType
    }

    // 241 is the data binding property id refreshed after any section change
    fun clearAll() {
        roomDescriptionItem.clear()
        extrasItem.clear()
        flightsItem.clear()
        notifyPropertyChanged(241)
    }

    /**
     * Shows the loading row only for package searches; any other search type, or isLoading false,
     * clears the section.
     */
    fun setFlightsLoading(isLoading: Boolean) {
        if (isLoading && searchType == SearchType.PACKAGE) {
            flightsItem.setContent(
                HotelIncludeOnItem(
                    HotelCheckoutItemState(
                        resources = resources,
                        iconRes = R.drawable.ic_checkout_hotel_include_flight,
                        subtitle = resources.getString(R.string.hotel_package_flights_loading_text)
                    )
                )
            )
        } else {
            flightsItem.clear()
        }
        notifyPropertyChanged(241)
    }

    fun updateFlights(flightCount: Int) {
        // Non-package searches return here without touching the section or notifying.
        if (searchType != SearchType.PACKAGE) return

        // A positive count shows the ready text with the flight_tickets plural, passing the count
        // both as the quantity and as the format argument, so 3 selects the plural form for 3. A
        // count of zero or less shows the disabled title instead.
        flightsItem.setContent(
            if (flightCount > 0) {
                HotelIncludeOnItem(
                    HotelCheckoutItemState(
                        resources = resources,
                        iconRes = R.drawable.ic_checkout_hotel_include_flight,
                        subtitle = resources.getString(
                            R.string.hotel_package_flights_ready_text,
                            resources.getQuantityString(R.plurals.flight_tickets, flightCount, flightCount)
                        )
                    )
                )
            } else {
                HotelIncludeOffItem(
                    HotelCheckoutItemState(
                        resources = resources,
                        iconRes = R.drawable.ic_checkout_hotel_include_flight,
                        title = resources.getString(R.string.hotel_package_flights_disabled_text)
                    )
                )
            }
        )
        notifyPropertyChanged(241)
    }

    fun updateExtras(pansionTitle: String?, pansionDescription: String?) {
        // The description comes before the title and empty strings are dropped. A title of
        // "Breakfast" with a description of "Buffet" gives "Buffet · Breakfast". Two nulls or
        // empties give an empty subtitle, which clears the section.
        val subtitle = listOfNotNull(pansionDescription, pansionTitle)
            .filter { it.isNotEmpty() }
            .joinToString(" · ")

        if (subtitle.isEmpty()) {
            extrasItem.clear()
        } else {
            extrasItem.setContent(
                HotelIncludeOnItem(
                    HotelCheckoutItemState(
                        resources = resources,
                        iconRes = R.drawable.ic_checkout_hotel_include_pansion,
                        subtitle = subtitle
                    )
                )
            )
        }
        notifyPropertyChanged(241)
    }

    fun updateRoomDescription(roomDescriptionDto: HotelRoomDto?) {
        // A null room, or a null or empty description, clears the section. Otherwise onClickRoom
        // is read here, so it must already be set.
        if (roomDescriptionDto == null || roomDescriptionDto.roomDescription.description.isNullOrEmpty()) {
            roomDescriptionItem.clear()
        } else {
            roomDescriptionItem.setContent(
                CheckoutHotelRoomItem(
                    RoomViewModel(
                        roomDescriptionDto,
                        onClickRoom
                    )
                )
            )
        }
        notifyPropertyChanged(241)
    }

    fun hasVisibleRooms(): Boolean {
        // Maps every adapter position to its group and returns true if any section has content, so
        // extras or flights alone also count. With all three sections cleared it returns false.
        return (0 until adapter.itemCount)
            .map { adapter.positionToGroupIndex(it) }
            .map { adapter.getGroupAt(it) }
            .filterIsInstance<ContentState>()
            .any { !it.isEmpty() }
    }
}
