/*
 * List cell with a single photo slot under PHOTO_WITH_PASSPORT. The loading button reports the
 * slot's DocumentPage to onPhotoClick. The document id stored later through setFieldTimestamp goes
 * into the DTO and decides validity.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.LoadingButtonBinding
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage

class DalravelPhotoWithPassportItem(private val onPhotoClick: ((DocumentPage) -> Unit)?) :
    AbstractDalravelFieldsItem<LoadingButtonBinding, DalravelPhotoDto>(
        DalravelRequiredFields.PHOTO_WITH_PASSPORT to DocumentPhotoViewModel(DocumentPage.PHOTO_WITH_PASSPORT)
    ) {

    override fun bindItem(viewHolder: BindingViewHolder<out LoadingButtonBinding>, position: Int) {
        viewHolder.binding.apply {
            setModel(getPhotoViewModel())
            // The model is looked up again at click time. A null callback makes the tap a no-op.
            loadingButton.setOnClickListener {
                getPhotoViewModel()?.documentPage?.also {
                    onPhotoClick?.invoke(it)
                }
            }
        }

    }

    override fun getViewType(): Int = R.layout.cell_dalravel_with_passport

    private fun getPhotoViewModel() = getViewModel(DalravelRequiredFields.PHOTO_WITH_PASSPORT)

    /**
     * It reuses the two-photo DTO with only the first slot filled. For example, a stored id of
     * 1700000000 gives photo0 = 1700000000 and photo1 = null.
     */
    override fun getDto() = DalravelPhotoDto(
        photo0 = getPhotoViewModel()?.documentId,
        photo1 = null
    )

    /**
     * Returns false while the slot's documentId is null, and true as soon as any id is stored for
     * PHOTO_WITH_PASSPORT.
     */
    override fun isValid() = getPhotoViewModel()?.documentId != null

}
