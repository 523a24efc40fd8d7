/*
 * Mutable holder for a tour request. Reading it before assignment throws.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.presentation

import level.travel.model.plain_object.TourRequestPlainObject

class TourRequestHolder {

	lateinit var tourRequest: TourRequestPlainObject
}
