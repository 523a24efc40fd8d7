/*
 * Shows a top-country tile in the destination list. The TopCountryItem goes to the layout binding,
 * and a click reports a DestinationDto with just the country id and name. Unlike the other
 * destination rows, no text widths are adjusted here.
 */
package app.destination.list

import android.view.View
import app.binding.DestinationCityBinding7
import app.ui.list.BindingItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.TopCountryItem

class TopCountryDestinationItem(
    private val viewModel: TopCountryItem,
    private val onItemClicked: (DestinationDto) -> Unit,
) :
    BindingItem<DestinationCityBinding7, DestinationDto>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out DestinationCityBinding7>,
        position: Int,
    ) {
        viewHolder.binding.setViewModel(viewModel)

        // Replaced on each bind, so a recycled holder reports the country it currently shows.
        viewHolder.itemView.setOnClickListener { view -> onItemClick(view) }
    }

    override fun getItemSpanSize(position: Int): Int = position / 2

    override fun getViewType() = R.layout.item_destination_list_top_contry

    private fun onItemClick(view: View) {
        onItemClicked(buildDestination())
    }

    private fun buildDestination(): DestinationDto = DestinationDto(
        countryId = viewModel.countryId,
        countryName = viewModel.countryName,
    )
}
