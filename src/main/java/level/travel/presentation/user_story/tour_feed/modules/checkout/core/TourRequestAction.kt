/*
 * Sealed base type for tour-request actions, each holding a tour request that may be null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.plain_object.TourRequestPlainObject

sealed class TourRequestAction(val tourRequest: TourRequestPlainObject?)
