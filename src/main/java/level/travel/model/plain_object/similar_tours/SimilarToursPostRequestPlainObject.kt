package level.travel.model.plain_object.similar_tours

import f8.c_2

/**
 * Adjust params default to null, so search params alone suffice.
 */
class SimilarToursPostRequestPlainObject(
        @field:c_2("search_params") val searchParams: SimilarToursSearchParamsPlainObject,
        @field:c_2("adjust_params") val adjustParams: SimilarToursAdjustParamsPlainObject? = null
)
