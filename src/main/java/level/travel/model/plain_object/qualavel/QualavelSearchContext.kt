/*
 * Parameters of a qualavel lookup: content type, query text, an integer result limit, and optional
 * city and region ids.
 */
package level.travel.model.plain_object.qualavel

import com.google.gson.annotations.SerializedName

class QualavelSearchContext(
        @SerializedName("contentType")
        val contentType: QualavelType,
        @SerializedName("cityId")
        val cityId: String?,
        @SerializedName("regionId")
        val regionId: String?,
        @SerializedName("query")
        val query: String,
        @SerializedName("limit")
        val limit: Int
)
