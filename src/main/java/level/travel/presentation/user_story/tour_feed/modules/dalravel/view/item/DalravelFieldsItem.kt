package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.PhotoState

/**
 * Items whose photo fields are updated from outside, addressed by DalravelRequiredFields key.
 */
interface DalravelFieldsItem<T> : DalravelItem<T> {
    fun setFieldTimestamp(field: DalravelRequiredFields, timestamp: Long)
    fun setFieldPhotoState(field: DalravelRequiredFields, status: PhotoState)
}
