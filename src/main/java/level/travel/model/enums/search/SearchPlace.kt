/*
 * Search place, either main or compact, which Gson writes in lowercase.
 */
package level.travel.model.enums.search

import com.google.gson.annotations.SerializedName

enum class SearchPlace {
    @SerializedName("main")
    Main,
    @SerializedName("compact")
    Compact
}
