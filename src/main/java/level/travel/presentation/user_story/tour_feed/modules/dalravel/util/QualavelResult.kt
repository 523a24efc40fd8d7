package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import level.travel.model.plain_object.qualavel.QualavelPlainObject
import level.travel.model.plain_object.qualavel.QualavelType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields

/**
 * A binding shows content only when field and qualavelType both match its own.
 */
class QualavelResult(
        val field: DalravelRequiredFields,
        val qualavelType: QualavelType,
        val content: List<QualavelPlainObject>
)
