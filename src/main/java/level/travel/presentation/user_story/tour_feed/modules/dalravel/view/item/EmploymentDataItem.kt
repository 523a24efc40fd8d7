/*
 * A list cell for employment details. Company, position and phone are read from the item's
 * EmploymentViewModel. Period and type are chosen through adapters that createMappedAdapter builds
 * over every enum value, and they are kept in the item's own fields. On each bind the adapters are
 * rebuilt, and getDto joins both sources.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.DalravelBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelEmploymentDto
import level.travel.model.plain_object.pay_late.EmploymentPeriodPO
import level.travel.model.plain_object.pay_late.EmploymentTypePO
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.EmploymentViewModel
import level.travel.presentation.util.extensions.createMappedAdapter

class EmploymentDataItem
    : AbstractBindableItem<DalravelBinding>(), DalravelItem<DalravelEmploymentDto> {

    private val viewModel = EmploymentViewModel()

    // Both start at NONE. They change only through the adapter callbacks, and getDto reads them as
    // they are.
    private var period: EmploymentPeriodPO = EmploymentPeriodPO.NONE
    private var type: EmploymentTypePO = EmploymentTypePO.NONE

    override fun getViewType(): Int = R.layout.cell_dalravel_employment_item

    // Each EmploymentTypePO is labelled by its string resource. selectedIndex is a lambda, so the
    // current type is looked up whenever the adapter calls it. For example, after a rebind it
    // points at the type picked earlier.
    private fun setupEmploymentType(binding: DalravelBinding) {
        binding.mSecondAmountView.valueText.createMappedAdapter(
                values = EmploymentTypePO.values().toList(),
                mapper = { binding.root.context.getString(it.resId) },
                selectedIndex = { EmploymentTypePO.values().indexOf(type) },
                callback = { _, _, item -> type = item }
        )
    }

    // Works the same way as setupEmploymentType, but fills the other view with EmploymentPeriodPO
    // values and writes to period.
    private fun setupPeriod(binding: DalravelBinding) {
        binding.mAmountView.valueText.createMappedAdapter(
                values = EmploymentPeriodPO.values().toList(),
                mapper = { binding.root.context.getString(it.resId) },
                selectedIndex = { EmploymentPeriodPO.values().indexOf(period) },
                callback = { _, _, item -> period = item }
        )
    }

    // The selections live in the item, not the view, so a recycled view holder shows this item's
    // own choices once the adapters are rebuilt.
    override fun bindItem(viewHolder: BindingViewHolder<out DalravelBinding>, position: Int) {
        viewHolder.binding.setDalravelViewModel(viewModel)
        setupPeriod(viewHolder.binding)
        setupEmploymentType(viewHolder.binding)
    }

    override fun getDto() = DalravelEmploymentDto(
            type = type,
            company = viewModel.companyField.value,
            period = period,
            position = viewModel.positionField.value,
            phone = viewModel.phoneField.value
    )

    // The view model alone decides validity; the period and type fields take no part.
    override fun isValid(): Boolean = viewModel.isEmploymentValid()

    override fun getItemSpanSize(position: Int): Int = position.toInt()
}
