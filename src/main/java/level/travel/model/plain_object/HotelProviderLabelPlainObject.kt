/*
 * Pairs a provider with a title, read from JSON keys of the same names.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelProviderLabelPlainObject(
    @SerializedName("provider")
    val provider: String,

    @SerializedName("title")
    val title: String
)
