/*
 * Shows one city row in the destination list. bindItem hands the CityItem to the layout binding
 * and sets a click that turns the row into a DestinationDto with the country and city ids and
 * names. After layout, it caps the city name's width so the name leaves room for whichever of the
 * closed or visa badges is showing.
 */
package app.destination.list

import android.view.View
import androidx.core.view.isVisible
import app.binding.DestinationCityBinding2
import app.ui.list.BindingItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CityItem

class DestinationCityItem(
    private val viewModel: CityItem,
    private val onItemClicked: (DestinationDto) -> Unit,
) :
    BindingItem<DestinationCityBinding2, DestinationDto>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out DestinationCityBinding2>,
        position: Int,
    ) {
        viewHolder.binding.setCityViewModel(viewModel)

        // The listener is set again on every bind and replaces any earlier one, so a recycled
        // holder reports the item it was last bound to.
        viewHolder.itemView.setOnClickListener { view -> onItemClick(view) }

        val root = viewHolder.binding.root
        val cityName = viewHolder.binding.city
        val closed = viewHolder.binding.closed.closed
        val visa = viewHolder.binding.visa.visa

        // Posting runs this after the row has been measured, so the widths are not zero. The
        // closed badge is checked first and wins when both badges are visible. For example, a 360
        // px row with an 80 px closed badge lets the name be at most 280 px, whatever the visa
        // badge shows.
        root.post {
            if (closed.isVisible) {
                cityName.maxWidth =
                    root.width.minus(closed.width)
            } else if (visa.isVisible) {
                cityName.maxWidth =
                    root.width.minus(visa.width)
            } else {
                cityName.maxWidth =
                    root.width
            }
        }
    }

    override fun getViewType() = R.layout.item_destination_list_city

    override fun getItemSpanSize(position: Int): Int = position

    private fun onItemClick(view: View) {
        onItemClicked(buildDestination())
    }

    private fun buildDestination(): DestinationDto {
        return DestinationDto(
            countryId = viewModel.countryId,
            countryName = viewModel.countryName,
            cityId = viewModel.cityId,
            cityName = viewModel.cityName,
        )
    }
}
