package level.travel.model.plain_object

import f8.c_2

class MelroNixEnqueueNights(
        @c_2("from") val from: Int,
        @c_2("to") val to: Int
) {

    /**
     * Integer midpoint: from 7 and to 10 give 8, and flexNights gives 2. Equal bounds give null.
     */
    fun nights(): Int = (from + to) / 2
    fun flexNights(): Int? = (to - nights()).takeIf { it != 0 }
}
