package level.travel.model.plain_object.similar_tours

import f8.c_2

/**
 * Holds only the request id; each tour carries one too.
 */
class SimilarToursPostResponsePlainObject(
        @field:c_2("request_id") val requestId: String
)
