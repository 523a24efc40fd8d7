/*
 * Wraps a non-null tour request, unlike EmptyState, which passes null to TourRequestAction.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.plain_object.TourRequestPlainObject

class TourRequestState(tourRequest: TourRequestPlainObject) : TourRequestAction(tourRequest)
