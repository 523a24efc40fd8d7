package level.travel.model.plain_object

import f8.c_2

/**
 * noSingleMen is nullable, so the fact may be absent entirely.
 */
class HotelFactsPlainObject(
    @c_2("no_single_men")
    val noSingleMen: HotelFactNoSingleMenPlainObject?
)
