/*
 * Holds a label's optional search and hotel contexts as enum values; it is Serializable so
 * HotelLabelPlainObject, which embeds it, can be serialized too.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext

class HotelLabelContextPlainObject(
    @SerializedName("search")
    val search: LabelSearchContext?,
    @SerializedName("hotel")
    val hotel: LabelHotelContext?
) : java.io.Serializable
