package level.travel.model.plain_object

import f8.c_2

/**
 * Title and description are required, while either icon field may be null.
 */
class HotelFactPlainObject(
    @c_2("title")
    val title: String,
    @c_2("description")
    val description: String,
    @c_2("icon_path")
    val iconPath: String?,
    @c_2("icon")
    val icon: String?
)
