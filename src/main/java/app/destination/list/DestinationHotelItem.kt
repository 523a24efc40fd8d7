/*
 * Shows one hotel row in the destination list. The HotelItem goes to the layout binding, and a
 * click reports a DestinationDto with the country, the city name and the hotel id and name. After
 * layout, both text lines are narrowed when the closed badge is showing. Unlike the city and
 * country rows, only the closed badge is considered, and the side margins are subtracted as well.
 */
package app.destination.list

import android.view.View
import androidx.core.view.isVisible
import app.binding.DestinationCityBinding5
import app.ui.list.BindingItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem
import level.travel.presentation.util.pxRounded

class DestinationHotelItem(
    private val viewModel: HotelItem,
    private val onItemClicked: (DestinationDto) -> Unit,
) :
    BindingItem<DestinationCityBinding5, DestinationDto>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out DestinationCityBinding5>,
        position: Int,
    ) {
        viewHolder.binding.setViewModel(viewModel)

        viewHolder.itemView.setOnClickListener { view -> onItemClick(view) }

        val root = viewHolder.binding.root
        val hotelName = viewHolder.binding.hotelName
        val countryAndCity = viewHolder.binding.countryAndCity
        val rating = viewHolder.binding.rating
        val margins =
            pxRounded(16) // Два боковых марджина

        root.post {
            val closed = viewHolder.binding.closed.closed

            if (closed.isVisible) {
                hotelName.maxWidth =
                    root.width.minus(closed.width).minus(margins)
                countryAndCity.maxWidth =
                    root.width.minus(rating.width).minus(closed.width)
                        .minus(margins)
            } else {
                // Without the closed badge, both lines may span the full row width, with no margin
                // or rating subtracted.
                hotelName.maxWidth =
                    root.width
                countryAndCity.maxWidth =
                    root.width
            }
        }
    }

    override fun getViewType() = R.layout.item_destination_list_hotel

    override fun getItemSpanSize(position: Int): Int = position

    private fun onItemClick(view: View) {
        onItemClicked(buildDestination())
    }

    /**
     * Only the city name is passed here, not a city id.
     */
    private fun buildDestination(): DestinationDto {
        return DestinationDto(
            countryId = viewModel.countryId,
            countryName = viewModel.countryName,
            cityName = viewModel.cityName,
            hotelId = viewModel.hotelId,
            hotelName = viewModel.hotelName,
        )
    }
}
