/*
 * Shows one country row in the destination list, in the same way as the city row. The CountryItem
 * is bound to the layout, and a click reports a DestinationDto holding only the country id and
 * name. After layout, the country name's width is capped so it leaves room for a visible closed or
 * visa badge.
 */
package app.destination.list

import android.view.View
import androidx.core.view.isVisible
import app.binding.DestinationCityBinding3
import app.ui.list.BindingItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CountryItem

class DestinationCountryItem(
    private val viewModel: CountryItem,
    private val onItemClicked: (DestinationDto) -> Unit,
) :
    BindingItem<DestinationCityBinding3, DestinationDto>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out DestinationCityBinding3>,
        position: Int,
    ) {
        viewHolder.binding.setViewModel(viewModel)

        viewHolder.itemView.setOnClickListener { view -> onItemClick(view) }

        val root = viewHolder.binding.root
        val countryName = viewHolder.binding.destination
        val closed = viewHolder.binding.closed.closed
        val visa = viewHolder.binding.visa.visa

        // Runs after layout so the row and badge widths are real. Closed is checked before visa,
        // and when neither badge is visible the name may take the whole row width.
        root.post {
            if (closed.isVisible) {
                countryName.maxWidth =
                    root.width.minus(closed.width)
            } else if (visa.isVisible) {
                countryName.maxWidth =
                    root.width.minus(visa.width)
            } else {
                countryName.maxWidth =
                    root.width
            }
        }
    }

    override fun getViewType() = R.layout.item_destination_list_contry

    override fun getItemSpanSize(position: Int): Int = position

    private fun onItemClick(view: View) {
        onItemClicked(buildDestination())
    }

    /**
     * No city or hotel fields are passed, so the receiver gets only the country part of the
     * destination.
     */
    private fun buildDestination(): DestinationDto = DestinationDto(
        countryId = viewModel.countryId,
        countryName = viewModel.countryName,
    )
}
