/*
 * List cell for passport details, backed by one PassportViewModel that the item creates once. Each
 * bind gives that model to the layout, and getDto and isValid read the same instance, so entered
 * values persist across rebinds.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.DalraVelBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPassportDto
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PassportViewModel

class DalravelPassportItem : AbstractBindableItem<DalraVelBinding2>(), DalravelItem<DalravelPassportDto> {

    private val viewModel = PassportViewModel()

    override fun bindItem(viewHolder: BindingViewHolder<out DalraVelBinding2>, position: Int) {
        viewHolder.binding.apply {
            setModel(viewModel)
        }
    }

    override fun getViewType(): Int = R.layout.cell_dalravel_passport_data_item

    /**
     * Returns a span of 1 whatever spanCount the grid has.
     */
    override fun getItemSpanSize(spanCount: Int): Int = 1

    override fun getDto() = viewModel.toDto()

    override fun isValid() = viewModel.isPassportValid()

}
