/*
 * Maps a tour request onto similar-tours adjustment parameters field by field: flight date becomes
 * start date, and nights, adults and kid ages carry over unchanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursAdjustParamsPlainObject

internal fun TourRequestPlainObject.toSimilarToursAdjustParams() = SimilarToursAdjustParamsPlainObject(
        startDate = flightDate,
        nightsCount = nights,
        adultsCount = adults,
        kidsAges = kidsNumberAndAges
)
