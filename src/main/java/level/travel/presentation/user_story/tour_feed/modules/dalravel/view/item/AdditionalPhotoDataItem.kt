/*
 * A list cell for uploading the front and rear pages of an additional document. The base class
 * gets two field-to-view-model pairs, and getFirstDoc and getSecondDoc look them up by those same
 * keys. bindItem binds both models and sends each button's click to onDocumentSelected with that
 * model's page. getDto and isValid then read the document ids back from the same models.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import android.view.View
import app.binding.DalravelBinding6
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage

class AdditionalPhotoDataItem(
        private val onDocumentSelected: ((DocumentPage) -> Unit)?
) : AbstractDalravelFieldsItem<DalravelBinding6, DalravelPhotoDto>(
        DalravelRequiredFields.ADDITIONAL_DOC_1 to DocumentPhotoViewModel(DocumentPage.ADDITIONAL_FRONT),
        DalravelRequiredFields.ADDITIONAL_DOC_2 to DocumentPhotoViewModel(DocumentPage.ADDITIONAL_REAR)
) {

    private fun onFirstDocClick(view: View) {
        // The click is ignored if the lookup gives no model or no callback was supplied.
        getFirstDoc()?.documentPage?.let {
            onDocumentSelected?.invoke(it)
        }
    }

    private fun onSecondDocClick(view: View) {
        getSecondDoc()?.documentPage?.let {
            onDocumentSelected?.invoke(it)
        }
    }

    private fun getFirstDoc() = getViewModel(DalravelRequiredFields.ADDITIONAL_DOC_1)

    private fun getSecondDoc() = getViewModel(DalravelRequiredFields.ADDITIONAL_DOC_2)

    override fun getViewType(): Int = R.layout.cell_dalravel_additional_photo

    override fun bindItem(
            viewHolder: BindingViewHolder<out DalravelBinding6>,
            position: Int
    ) {
        viewHolder.binding.setViewModel(getFirstDoc())
        viewHolder.binding.setSecondaryViewModel(getSecondDoc())
        // Each button is matched to one page, so the primary button always reports the first
        // document's page and the secondary button the second's.
        viewHolder.binding.primaryButtonBinding.button.setOnClickListener { onFirstDocClick(it) }
        viewHolder.binding.secondaryButtonBinding.button.setOnClickListener { onSecondDocClick(it) }
    }

    /**
     * Ids pass through as-is, so either may be null; nothing here checks isValid first.
     */
    override fun getDto() = DalravelPhotoDto(
            getFirstDoc()?.documentId,
            getSecondDoc()?.documentId
    )

    /**
     * Both ids must be present. For example, an id only for the first page leaves the cell
     * invalid.
     */
    override fun isValid(): Boolean = getFirstDoc()?.documentId != null && getSecondDoc()?.documentId != null

    override fun getItemSpanSize(position: Int): Int = position
}
