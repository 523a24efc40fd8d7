/*
 * Renders one tourist in an order's details. It binds OrderTouristViewModel, then sets by hand the
 * number badge by sex, an age label and the passport line.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import app.binding.OrderDetailsBinding2
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderTouristViewModel
import level.travel.presentation.util.extensions.getQuantityWithDefault
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class TouristOrderItem(private val viewModel: OrderTouristViewModel) :
    AbstractBindableItem<OrderDetailsBinding2>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out OrderDetailsBinding2>,
        position: Int
    ) {
        // setViewModel runs before the manual text and background changes below.
        viewHolder.binding.setViewModel(viewModel)

        val binding = viewHolder.binding
        val context = viewHolder.itemView.context

        // isMale is a non-null Boolean, so these two branches cover it.
        binding.numberView.setBackgroundResource(
            when (viewModel.isMale) {
                true -> R.drawable.bg_booking_tourist_number_m
                false -> R.drawable.bg_booking_tourist_number_f
            }
        )

        // Ages above 16 read as adult, so 17 is adult and 16 goes to the kid plural; a null age
        // gets the unknown-type text.
        binding.ageView.text = when {
            viewModel.age == null -> context.getString(R.string.tourists_unknown_type_text)
            viewModel.age > 16 -> context.getString(R.string.tourists_adult_type_text)
            else -> context.resources.getQuantityWithDefault(
                R.plurals.kid_age,
                R.string.kid_age_zero,
                viewModel.age,
                viewModel.age
            )
        }

        // The line starts with the passport series; the expiry text is appended after a space only
        // when hasNoPassportExpiry is false and passportExpiry is not null.
        val passportText = StringBuilder(viewModel.passportSeries)
        if (!viewModel.hasNoPassportExpiry) {
            viewModel.passportExpiry?.let {
                passportText.append(" ")
                    .append(
                        context.getString(
                            R.string.order_details_passport_expires_on_text,
                            it
                        )
                    )
            }
        }
        binding.passportView.text = passportText
    }

    override fun getViewType() = R.layout.cell_order_details_tourist

    override fun getItemSpanSize(position: Int) = position
}
