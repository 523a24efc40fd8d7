/*
 * Content types for qualavel lookups, read by Gson from the lowercase strings region, city and
 * street.
 */
package level.travel.model.plain_object.qualavel

import com.google.gson.annotations.SerializedName

enum class QualavelType {

    @SerializedName("region")
    REGION,
    @SerializedName("city")
    CITY,
    @SerializedName("street")
    STREET

}
