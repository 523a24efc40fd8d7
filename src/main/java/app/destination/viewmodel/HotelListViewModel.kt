/*
 * Holds the observable state of a hotel list screen and rebuilds its one card section from hotel
 * items, giving each item the shared selection callback.
 */
package app.destination.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import app.ui.list.CardItems
import app.ui.list.ContentState
import cards.LayoutItem
import app.destination.list.DestinationHotelItem
import level.travel.BooleanSource
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem

class HotelListViewModel(val fullScreenMode: BooleanSource) : BaseObservable() {

    /**
     * This must be assigned before setHotels runs, because every built item reads it and an
     * unassigned lateinit throws.
     */
    lateinit var onHotelSelected: (DestinationDto) -> Unit
    var onClose: (() -> Unit)? = null

    val hotelSection = CardItems(1)

    val showHeader = ObservableBoolean(true)
    val isLoading  = ObservableBoolean(false)
    val isEmpty    = ObservableBoolean(false)

    /**
     * Builds the section's header cell, using the given string resource as its title.
     */
    private fun createHeader(title: Int) =
            LayoutItem(R.layout.cell_destination_list_header, titleResId = title)


    /**
     * Replaces the whole section with one header followed by the hotels. An empty list
     * still shows the header.
     */
    fun setHotels(hotels: List<HotelItem>) {
            hotelSection.update(
                    listOf(ContentState(createHeader(R.string.hotel),
                            hotels.map { DestinationHotelItem(it, onHotelSelected) })))
    }

}
