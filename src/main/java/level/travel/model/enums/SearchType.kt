package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * param: search type
 * values: package hotel
 */
enum class SearchType {
    @SerializedName("package")
    PACKAGE,
    @SerializedName("hotel")
    HOTEL
}
