/*
 * Sealed root of the baggage item variants; from picks one of them by the piece count of a
 * nullable plain object.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable

import level.travel.model.plain_object.flight.BaggageItemPlainObject

sealed class BaggageItemDto : Parcelable {

    companion object {
        fun from(pp: BaggageItemPlainObject?): BaggageItemDto {
            val pieces = pp?.pieces

            // A null object or null pieces gives Unknown, 0 gives NoBaggage, and any other count,
            // such as 2, gives Available with weight and dimensions.
            return when {
                pp == null || pieces == null -> UnknownBaggageItemDto
                pieces == 0 -> NoBaggageItemDto
                else -> AvailableBaggageItemDto(
                    count = pieces,
                    weight = pp.weight,
                    dimensions = pp.dimensions,
                )
            }
        }
    }
}
