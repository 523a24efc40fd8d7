/*
 * A list cell for a residence address with chained region, city and street lookups. Each field is
 * attached through attachTo with the QualavelAdapter, a callback that stores the chosen id, and a
 * supplier of the parent id. Region has no parent, city uses regionId and street uses cityId. The
 * subscriptions from the current bind are held in disposables, and the view model supplies the DTO
 * and the validity check.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import android.widget.CompoundButton
import app.binding.DalravelSummaryBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import level.travel.R
import level.travel.model.dto.dalravel.DalravelResidenceAddressDto
import level.travel.model.plain_object.qualavel.QualavelType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelAdapter
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.attachTo
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelResidenceViewModel

class ResidenceAddressDataItem(
        private val qualavelAdapter: QualavelAdapter
) : AbstractBindableItem<DalravelSummaryBinding>(), DalravelItem<DalravelResidenceAddressDto> {

    private val viewModel: DalravelResidenceViewModel
    private val disposables = CompositeDisposable()
    /**
     * These are the ids picked so far. The child field's supplier reads them when it is called, so
     * a city lookup uses the latest region.
     */
    private var regionId: String? = null
    private var cityId: String? = null

    init {
        this.viewModel = DalravelResidenceViewModel()
    }

    override fun getViewType(): Int = R.layout.cell_dalravel_residence_data_item

    override fun bindItem(viewHolder: BindingViewHolder<out DalravelSummaryBinding>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)

        // Copies the checkbox state into the view model's checked flag.
        viewHolder.binding.checkableItem.checkBox.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
            viewModel.checked.set(b)
        }

        // Drops the previous bind's subscriptions before new ones are attached, so repeated binds
        // do not stack them.
        disposables.clear()
        viewHolder.binding.dalravel.regionField.attachTo(DalravelRequiredFields.RESIDENCE_ADDRESS, QualavelType.REGION, { regionId = it }, { null }, qualavelAdapter).addTo(disposables)
        viewHolder.binding.dalravel.cityField.attachTo(DalravelRequiredFields.RESIDENCE_ADDRESS, QualavelType.CITY, { cityId = it }, { regionId }, qualavelAdapter).addTo(disposables)
        // The street choice is not stored here; only the region and city ids feed later lookups.
        viewHolder.binding.dalravel.streetField.attachTo(DalravelRequiredFields.RESIDENCE_ADDRESS, QualavelType.STREET, {}, { cityId }, qualavelAdapter).addTo(disposables)
    }

    override fun getDto(): DalravelResidenceAddressDto = viewModel.toDto()

    /**
     * Validity depends only on whether the view model has data; regionId and cityId are not
     * consulted.
     */
    override fun isValid(): Boolean = viewModel.hasData()

    /**
     * Always takes one span, whatever the position.
     */
    override fun getItemSpanSize(position: Int): Int = 1
}
