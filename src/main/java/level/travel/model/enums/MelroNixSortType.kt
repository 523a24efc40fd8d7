/*
 * Sort orders that Gson reads and writes by their serialized names; each price or rating name
 * joins the field and the direction with a comma.
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class MelroNixSortType {
    @SerializedName("relevance")
    RELEVANCE,

    @SerializedName("price,asc")
    PRICE_ASC,

    @SerializedName("price,desc")
    PRICE_DESC,

    @SerializedName("rating,desc")
    RATING_DESC
}
