/*
 * Base for list cells that hold one DocumentPhotoViewModel per DalravelRequiredFields key, with
 * the set of keys fixed at construction. Outside callers address a field by its key to store a
 * document id or a photo state on that field's model. Only a photo-state change asks the item to
 * redraw.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import androidx.databinding.ViewDataBinding
import app.ui.list.AbstractBindableItem
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.PhotoState

abstract class AbstractDalravelFieldsItem<BINDING : ViewDataBinding, PAYLOAD>(
    vararg fields: Pair<DalravelRequiredFields, DocumentPhotoViewModel>
) : AbstractBindableItem<BINDING>(), DalravelFieldsItem<PAYLOAD> {

    /**
     * If a key is passed twice, mapOf keeps the last pair. A key that was never passed makes both
     * setters below do nothing.
     */
    private val viewModels: Map<DalravelRequiredFields, DocumentPhotoViewModel> =
        mapOf(*fields)

    fun getViewModel(field: DalravelRequiredFields) = viewModels[field]

    override fun setFieldTimestamp(field: DalravelRequiredFields, timestamp: Long) {
        viewModels[field]?.documentId = timestamp
    }

    override fun setFieldPhotoState(field: DalravelRequiredFields, status: PhotoState) {
        viewModels[field]?.status = status
        // Only a state change triggers a redraw. setFieldTimestamp stores the id silently, and the
        // view shows it on the next bind.
        notifyChanged()
    }
}
