/*
 * Describes one hotel label as Gson reads it: id, title, description, an optional style and icon,
 * a filterable value and its context. The context is required, while style and filterable are
 * nullable. It is Serializable, like the HotelLabelContextPlainObject it holds.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import level.travel.model.enums.LabelFilterable
import level.travel.model.enums.LabelStyle

class HotelLabelPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("style")
    val style: LabelStyle?,
    @SerializedName("icon_path")
    val iconPath: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("context")
    val context: HotelLabelContextPlainObject,
    @SerializedName("filterable")
    val filterable: LabelFilterable?
) : Serializable
