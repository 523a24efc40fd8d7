/*
 * A list cell for one extra phone number. bindItem gives the item's own PhoneFieldViewModel to the
 * binding, and getDto and isValid later read that same model.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.DalravelBinding5
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPhoneDto
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PhoneFieldViewModel

class AdditionalPhoneDataItem : AbstractBindableItem<DalravelBinding5>(), DalravelItem<DalravelPhoneDto> {

    /**
     * The model belongs to the item, not the view holder, so each rebind hands back the same model
     * with what was entered before.
     */
    private val phoneViewModel = PhoneFieldViewModel()

    override fun getViewType(): Int = R.layout.cell_dalravel_additional_phone_item

    override fun bindItem(viewHolder: BindingViewHolder<out DalravelBinding5>, position: Int) {
        viewHolder.binding.setViewModel(phoneViewModel)
    }

    /**
     * Takes the phone text as-is; it does not check isValid first.
     */
    override fun getDto() = DalravelPhoneDto(phoneViewModel.phoneField.value)

    override fun isValid(): Boolean = phoneViewModel.isPhoneValid()

    override fun getItemSpanSize(position: Int): Int = position.toInt()
}
