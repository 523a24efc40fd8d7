package level.travel.model.plain_object.similar_tours

import f8.c_2

/**
 * Each constant carries a lowercase string, e.g. NO_RESULTS with no_results.
 */
enum class SimilarToursStatePlainObject {
    @c_2("error") ERROR,
    @c_2("performing") PERFORMING,
    @c_2("equivalent") EQUIVALENT,
    @c_2("alternative") ALTERNATIVE,
    @c_2("no_results") NO_RESULTS
}
