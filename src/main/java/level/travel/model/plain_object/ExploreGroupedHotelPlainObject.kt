/*
 * Groups one explore hotel with its minimum price and night count, extras, labels, availability,
 * adjacent tours and per-date values, all read from JSON by Gson. Being Serializable lets the
 * whole tree be passed through Java serialization together with its nested hotel.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Java serialization of this object fails unless every non-null nested value is itself
 * Serializable. Gson must convert each key of the dates object into a Date, so keys in a format it
 * cannot parse make deserialization fail.
 */
class ExploreGroupedHotelPlainObject(
        @SerializedName("hotel") val hotel: ExploreHotelPlainObject,
        @SerializedName("min_price") val minPrice: Int,
        @SerializedName("min_price_nights") val minPriceNights: Int,
        @SerializedName("extras") val extras: ExtrasPlainObject?,
        @SerializedName("labels") val labels: List<HotelLabelPlainObject>?,
        @SerializedName("availability") val availability: AvailabilityTourPlainObject?,
        @SerializedName("adjacent_tours") val adjacentTours: List<AdjacentToursPlainObject>?,
        @SerializedName("dates") val dates: Map<Date, Int>,
        @SerializedName("cancellation_policy") val cancellationPolicy: CancellationPolicyPlainObject?,
        @SerializedName("surcharge") val surcharge: Int?,
        @SerializedName("tour_id") val tourId: String,
        @SerializedName("bonus_count") val bonusCount: Int?,
        @SerializedName("cashback_identifier") val cashbackIdentifier: String?,
        @SerializedName("destination") val destination: GroupHotelDestinationPlainObject?,
        @SerializedName("departure") val departure: GroupHotelDeparturePlainObject?
) : Serializable
