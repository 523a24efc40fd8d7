package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.LabelFilterable
import level.travel.model.enums.LabelStyle

/**
 * style and filterable are nullable enums, but context is always present.
 */
class HotelLabelPlainObject(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("style")
    val style: LabelStyle?,
    @c_2("icon_path")
    val iconPath: String?,
    @c_2("description")
    val description: String,
    @c_2("context")
    val context: HotelLabelContextPlainObject,
    @c_2("filterable")
    val filterable: LabelFilterable?
)
