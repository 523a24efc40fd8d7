package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.DalravelBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelEmploymentDto
import level.travel.model.plain_object.pay_late.EmploymentPeriodPO
import level.travel.model.plain_object.pay_late.EmploymentTypePO
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.EmploymentViewModel
import level.travel.presentation.util.extensions.context
import level.travel.presentation.util.extensions.setupDropdown

/**
 * Employment form row. Its state lives in the item rather than the view holder, so a rebound row
 * gets its earlier input back.
 */
class EmploymentDataItem
    : AbstractBindableItem<DalravelBinding>(), DalravelItem<DalravelEmploymentDto> {

    private val viewModel = EmploymentViewModel()

    // Both selections start at NONE and change only through the dropdown onSelect callbacks.
    private var period: EmploymentPeriodPO = EmploymentPeriodPO.NONE
    private var type: EmploymentTypePO = EmploymentTypePO.NONE

    override fun getViewType(): Int = R.layout.cell_dalravel_employment_item

    private fun setupEmploymentType(binding: DalravelBinding) {
        binding.type.field.setupDropdown(
                items = EmploymentTypePO.values().toList(),
                labelMapper = { binding.period.context().getString(it.resId) },
                selectedIndex = { EmploymentTypePO.values().indexOf(type) },
                onSelect = { _, _, item -> type = item },
                requiredSymbolCount = 3
        )
    }

    private fun setupPeriod(binding: DalravelBinding) {
        binding.period.field.setupDropdown(
                items = EmploymentPeriodPO.values().toList(),
                labelMapper = { binding.period.context().getString(it.resId) },
                selectedIndex = { EmploymentPeriodPO.values().indexOf(period) },
                onSelect = { _, _, item -> period = item },
                requiredSymbolCount = 3
        )
    }

    override fun bindView(viewHolder: BindingViewHolder<out DalravelBinding>, position: Int) {
        viewHolder.binding.model = viewModel
        setupPeriod(viewHolder.binding)
        setupEmploymentType(viewHolder.binding)
    }

    override fun getDto() = DalravelEmploymentDto(
            employmentType = type,
            employerCompanyName = viewModel.companyField.value,
            employmentPeriod = period,
            employerPosition = viewModel.positionField.value,
            employerPhone = viewModel.phoneField.value
    )

    // Only the view model's fields decide this; the period and type selections are not part of the
    // check.
    override fun isValid(): Boolean = viewModel.isEmploymentValid()

    // The view type equals the position, so each position gets its own view type.
    override fun getItemViewType(position: Int): Int = position.toInt()
}
