/*
 * Lists the outcomes of a similar-tours lookup. The from function converts the plain-object state
 * into one of these constants.
 */
package level.travel.model.dto.package_flights

import level.travel.model.plain_object.similar_tours.SimilarToursStatePlainObject

enum class SimilarToursResult {
    NO_RESULT,
    PERFORMING,
    EQUIVALENT,
    ALTERNATIVE;

    companion object {
        /**
         * Each named state maps to its constant of the same name, except NO_RESULTS, which maps to
         * the singular NO_RESULT. A null or any other state falls through to NO_RESULT.
         */
        fun from(state: SimilarToursStatePlainObject?): SimilarToursResult =
            when(state) {
                SimilarToursStatePlainObject.PERFORMING -> PERFORMING
                SimilarToursStatePlainObject.EQUIVALENT -> EQUIVALENT
                SimilarToursStatePlainObject.ALTERNATIVE -> ALTERNATIVE
                SimilarToursStatePlainObject.NO_RESULTS -> NO_RESULT
                else -> NO_RESULT
            }
    }
}
