package level.travel.model.plain_object

import f8.c_2

/**
 * Response body whose only field is the other-countries list.
 */
class RecommendedCountriesResponse(
    @c_2("other_countries") val otherCountries: List<RecommendedCountryPlainObject>
)
