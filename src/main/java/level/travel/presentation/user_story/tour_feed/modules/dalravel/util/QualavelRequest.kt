/*
 * Immutable query for one field and qualavel type; parentId may be null.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import level.travel.model.plain_object.qualavel.QualavelType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields

class QualavelRequest(
        val fieldType: DalravelRequiredFields,
        val query: String,
        val parentId: String?,
        val type: QualavelType
)
