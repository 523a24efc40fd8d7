package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.AbstractDalravelPhotoBinding
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage

/**
 * Cell for the two passport pages, keyed PASSPORT_1 (PASSPORT_PERSONAL) and PASSPORT_2
 * (PASSPORT_ADDRESS). If onPassportClick is null, taps do nothing.
 */
class DalravelPassportPhotoItem(private val onPassportClick: ((DocumentPage) -> Unit)?) :
    AbstractDalravelFieldsItem<AbstractDalravelPhotoBinding, DalravelPhotoDto>(
        DalravelRequiredFields.PASSPORT_1 to DocumentPhotoViewModel(DocumentPage.PASSPORT_PERSONAL),
        DalravelRequiredFields.PASSPORT_2 to DocumentPhotoViewModel(DocumentPage.PASSPORT_ADDRESS)
    ) {

    override fun bind(viewHolder: BindingViewHolder<out AbstractDalravelPhotoBinding>, position: Int) {
        viewHolder.binding.apply {
            secondPhotoModel = getPassport1ViewModel()
            firstPhotoModel = getPassport2ViewModel()

            firstPhotoLayout.loadingButton.setOnClickListener { view ->
                getPassport1ViewModel()?.documentPage?.also {
                    onPassportClick?.invoke(it)
                }
            }
            secondPhotoLayout.loadingButton.setOnClickListener { view ->
                getPassport2ViewModel()?.documentPage?.also {
                    onPassportClick?.invoke(it)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.cell_dalravel_passport_photo

    fun getPassport1ViewModel() = getViewModel(DalravelRequiredFields.PASSPORT_1)
    fun getPassport2ViewModel() = getViewModel(DalravelRequiredFields.PASSPORT_2)

    /**
     * The ids are the timestamps set through setFieldTimestamp. A page not yet set gives null.
     */
    override fun getDto() = DalravelPhotoDto(
        photoPassport1 = getPassport1ViewModel()?.documentId,
        photoPassport2 = getPassport2ViewModel()?.documentId
    )

    /**
     * Valid only once both pages have a document id.
     */
    override fun isValid() = (getPassport2ViewModel()?.documentId != null)
        && (getPassport1ViewModel()?.documentId != null)
}
