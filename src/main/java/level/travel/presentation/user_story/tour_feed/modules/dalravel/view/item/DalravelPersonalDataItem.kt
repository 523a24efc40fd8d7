/*
 * List cell for personal data. Its PersonalDataViewModel is built once from two callbacks supplied
 * by the screen: a check-code listener taking two strings and a resend-code listener taking one.
 * Each listener answers through a Boolean callback. Bind, getDto and isValid all work on that
 * single model.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.PersonalDataBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPersonalDto
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PersonalDataViewModel

class DalravelPersonalDataItem(
    checkCodeListener: (String, String, (Boolean) -> Unit) -> Unit,
    resendCodeListener: (String, (Boolean) -> Unit) -> Unit
) : AbstractBindableItem<PersonalDataBinding>(), DalravelItem<DalravelPersonalDto> {

    /**
     * The item only passes the listeners on. When they are called is up to the model.
     */
    private val viewModel = PersonalDataViewModel(checkCodeListener, resendCodeListener)

    override fun bindItem(viewHolder: BindingViewHolder<out PersonalDataBinding>, position: Int) {
        viewHolder.binding.apply {
            setViewModel(this@DalravelPersonalDataItem.viewModel)
        }
    }

    override fun getDto() = viewModel.toDto()

    override fun isValid() = viewModel.isPersonalDataValid()

    override fun getViewType(): Int = R.layout.cell_dalravel_personal_data_item

}
