/*
 * Search destination kinds, including History, each of which Gson reads and writes under its
 * lowercase name.
 */
package level.travel.model.enums.search

import com.google.gson.annotations.SerializedName

enum class DestinationType {
    @SerializedName("history")
    History,
    @SerializedName("country")
    Country,
    @SerializedName("region")
    Region,
    @SerializedName("metaregion")
    Metaregion,
    @SerializedName("hotel")
    Hotel,
}
