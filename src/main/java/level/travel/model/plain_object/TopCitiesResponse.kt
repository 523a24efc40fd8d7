package level.travel.model.plain_object

import f8.c_2

/**
 * Top cities info.
 */
class TopCitiesResponse(@c_2("references") val cities: List<CityPlainObject>)
