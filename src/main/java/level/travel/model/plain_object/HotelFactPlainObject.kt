package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Holds one hotel fact with a required title and description; its icon may come from either of two
 * optional keys.
 */
class HotelFactPlainObject(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon_path")
    val iconPath: String?,
    @SerializedName("icon")
    val icon: String?
)
