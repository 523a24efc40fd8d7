/*
 * One client feature with name and option strings, read by Gson.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class ClientFeature(
    @SerializedName("name")
    val name: String,
    @SerializedName("option")
    val option: String
)
