/*
 * Describes one operator entry in a filter, with its selection and disabled state, minimum price
 * and hotel count.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable, and every field is a primitive or String.
 */
class OperatorFilterPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("disabled")
    val disabled: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("min_price")
    val minPrice: Int,
    @SerializedName("hotel_count")
    val hotelCount: Int
) : Serializable
