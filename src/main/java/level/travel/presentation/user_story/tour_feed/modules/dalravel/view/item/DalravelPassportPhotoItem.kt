/*
 * List cell with two passport photo slots, keyed PASSPORT_1 for the personal page and PASSPORT_2
 * for the address page. Each slot's button reports its DocumentPage through onPassportClick, so
 * the screen can obtain that photo. The screen then stores a document id per key through
 * setFieldTimestamp. getDto sends both ids, and isValid requires both.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import app.binding.AbstractDalravelPhotoBinding
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage

class DalravelPassportPhotoItem(private val onPassportClick: ((DocumentPage) -> Unit)?) :
    AbstractDalravelFieldsItem<AbstractDalravelPhotoBinding, DalravelPhotoDto>(
        DalravelRequiredFields.PASSPORT_1 to DocumentPhotoViewModel(DocumentPage.PASSPORT_PERSONAL),
        DalravelRequiredFields.PASSPORT_2 to DocumentPhotoViewModel(DocumentPage.PASSPORT_ADDRESS)
    ) {

    override fun bindItem(viewHolder: BindingViewHolder<out AbstractDalravelPhotoBinding>, position: Int) {
        viewHolder.binding.apply {
            setSecondPhotoModel(getPassport1ViewModel())
            setFirstPhotoModel(getPassport2ViewModel())

            // The page is read from the model at click time. If the callback is null, the click
            // does nothing.
            firstPhotoLayout.button.setOnClickListener { view ->
                getPassport1ViewModel()?.documentPage?.also {
                    onPassportClick?.invoke(it)
                }
            }
            secondPhotoLayout.button.setOnClickListener { view ->
                getPassport2ViewModel()?.documentPage?.also {
                    onPassportClick?.invoke(it)
                }
            }
        }
    }

    override fun getViewType(): Int = R.layout.cell_dalravel_passport_photo

    /**
     * These look up the base map by key. The constructor always passes both keys, so the lookups
     * find a model.
     */
    fun getPassport1ViewModel() = getViewModel(DalravelRequiredFields.PASSPORT_1)
    fun getPassport2ViewModel() = getViewModel(DalravelRequiredFields.PASSPORT_2)

    /**
     * photo0 carries the PASSPORT_1 id and photo1 carries the PASSPORT_2 id. Each is null while
     * its model's documentId is null.
     */
    override fun getDto() = DalravelPhotoDto(
        photo0 = getPassport1ViewModel()?.documentId,
        photo1 = getPassport2ViewModel()?.documentId
    )

    /**
     * Both ids must be present. For example, with PASSPORT_1 set and PASSPORT_2 still null, this
     * returns false.
     */
    override fun isValid() = (getPassport2ViewModel()?.documentId != null)
        && (getPassport1ViewModel()?.documentId != null)
}
