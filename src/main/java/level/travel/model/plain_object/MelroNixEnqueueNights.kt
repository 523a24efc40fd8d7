/*
 * Gson model of the nights range, reduced to a midpoint stay and spread.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class MelroNixEnqueueNights(
        @SerializedName("from") val from: Int,
        @SerializedName("to") val to: Int
) {

    fun nights(): Int = (from + to) / 2
    /**
     * Integer division applies: 7..11 gives 9 nights and flex 2, 7..10 gives 8 and 2, 9..9 gives
     * null.
     */
    fun flexNights(): Int? = (to - nights()).takeIf { it != 0 }
}
