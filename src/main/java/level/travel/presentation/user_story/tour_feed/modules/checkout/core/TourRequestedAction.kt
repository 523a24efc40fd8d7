/*
 * Tour-request action whose request is never null, passed to the base type's nullable field.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.plain_object.TourRequestPlainObject

class TourRequestedAction(tourRequest: TourRequestPlainObject) : TourRequestAction(tourRequest)
