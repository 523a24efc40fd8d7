/*
 * Common base for destination variants, which differ only by their type tag.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.TourRequestDestinationPlaceType

sealed class DestinationPlace(@SerializedName("type") val type: TourRequestDestinationPlaceType)
