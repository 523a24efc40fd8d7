/*
 * Binds the registration address cell and wires three QUALAVEL-backed fields to the shared
 * adapter. The ids picked in region and city are kept so the next field's search can be scoped by
 * them, while the street pick is not stored. Each attachTo subscription goes into one
 * CompositeDisposable, which unbind clears. The DTO and validity both come from AddressViewModel.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.DalravelBinding3
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import level.travel.R
import level.travel.model.dto.dalravel.DalravelAddressDto
import level.travel.model.plain_object.qualavel.QualavelType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelAdapter
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.attachTo
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel

/**
 * Registration address cell with chained QUALAVEL search: region first, then city within the region,
 * then street within the city.
 */
class AddressDataItem(
		private val qualavelAdapter: QualavelAdapter
) : AbstractBindableItem<DalravelBinding3>(), DalravelItem<DalravelAddressDto> {

	/**
	 * clear() rather than dispose() keeps this container usable, so a rebind after unbind can add
	 * new subscriptions.
	 */
	private val disposables = CompositeDisposable()

	private val viewModel = AddressViewModel(R.string.dalravel_registration_header)

	/**
	 * These stay null until a pick is made, so an early city search gets a null parent.
	 */
	private var regionId: String? = null
	private var cityId: String? = null

	override fun getViewType(): Int = R.layout.cell_dalravel_registration_data_item

	override fun getItemSpanSize(spanCount: Int): Int = 1

	override fun bindItem(viewHolder: BindingViewHolder<out DalravelBinding3>, position: Int) {
		viewHolder.binding.setViewModel(viewModel)
		// The region has no parent; its onClick stores the chosen id in regionId.
		viewHolder.binding.dalravel.regionField.attachTo(
				fieldType = DalravelRequiredFields.REGISTRATION_ADDRESS,
				qualavelType = QualavelType.REGION,
				onClick = ::regionId::set,
				parentId = { null },
				qualavelAdapter = qualavelAdapter
		)
				.addTo(disposables)

		// parentId is a lambda that reads regionId when it is invoked, so a later region pick
		// changes the city's parent without rebinding.
		viewHolder.binding.dalravel.cityField.attachTo(
				fieldType = DalravelRequiredFields.REGISTRATION_ADDRESS,
				qualavelType = QualavelType.CITY,
				onClick = ::cityId::set,
				parentId = { regionId },
				qualavelAdapter = qualavelAdapter
		)
				.addTo(disposables)

		// The street choice is discarded here; only region and city ids feed later searches.
		viewHolder.binding.dalravel.streetField.attachTo(
				fieldType = DalravelRequiredFields.REGISTRATION_ADDRESS,
				qualavelType = QualavelType.STREET,
				onClick = { },
				parentId = { cityId },
				qualavelAdapter = qualavelAdapter
		)
				.addTo(disposables)
	}

	override fun unbind(viewHolder: BindingViewHolder<out DalravelBinding3>) {
		disposables.clear()
	}

	override fun getDto(): DalravelAddressDto = viewModel.toDto()

	override fun isValid(): Boolean = viewModel.isAddressValid()

}
