/*
 * List cell for income entry. The item owns one IncomeViewModel for its whole lifetime and hands
 * it to the binding on each bind. Validity and the DTO are read from that same model, so entered
 * values survive a rebind of a recycled view.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.DalravelBindingBase
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelIncomeDto
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.IncomeViewModel

class DalravelIncomeItem : AbstractBindableItem<DalravelBindingBase>(), DalravelItem<DalravelIncomeDto> {

    private val viewModel = IncomeViewModel()

    override fun bindItem(viewHolder: BindingViewHolder<out DalravelBindingBase>, position: Int) {
        viewHolder.binding.apply {
            setViewModel(this@DalravelIncomeItem.viewModel)
        }
    }

    override fun getViewType() = R.layout.cell_dalravel_income_item

    override fun isValid() = viewModel.isIncomeValid()

    override fun getDto() = viewModel.toDto()

}
