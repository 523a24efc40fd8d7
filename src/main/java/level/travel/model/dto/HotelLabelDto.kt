/*
 * Describes a hotel label by its title, style, icon path, description and context, made Parcelable
 * through Parcelize.
 */
package level.travel.model.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import level.travel.model.enums.LabelStyle

@Parcelize
data class HotelLabelDto(
    val id: Int?,
    val title: String,
    val style: LabelStyle,
    val iconPath: String,
    val description: String,
    val context: LabelContextDto,
) : Parcelable
