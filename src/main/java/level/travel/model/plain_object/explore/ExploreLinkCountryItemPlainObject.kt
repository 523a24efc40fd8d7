/*
 * Holds a link entry parsed by Gson: display text, link target and iso2 code.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreLinkCountryItemPlainObject(
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String,
    @SerializedName("iso2") val iso2: String,
)
