package level.travel.model.plain_object

import f8.c_2

/**
 * Departure point of the feed search. It fills the request's origin fields.
 */
class MelroNixEnqueueFrom(
        @c_2("city") val city: CityPlainObject,
        @c_2("country") val country: CountryPlainObject
)
