/*
 * Represents one hotel in a grouped search result. It holds the hotel itself, the lowest price
 * with its night count, extras, labels, availability, adjacent tours, cancellation policy,
 * bonuses, destination and departure, and filter penalties. It is Serializable, which also needs
 * every nested object it holds to be Serializable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Gson fills this by reflection and ignores Kotlin nullability, so hotel, dates and tourId stay
 * non-null only if the server always sends them. Missing Int keys such as min_price come back as
 * 0.
 */
class GroupedHotelPlainObject (
    @SerializedName(value = "hotel") val hotel: HotelPlainObject,
    @SerializedName(value = "min_price") val minPrice: Int,
    @SerializedName(value = "min_price_nights") val minPriceNights: Int,
    @SerializedName(value = "extras") val extras: ExtrasPlainObject?,
    @SerializedName(value = "labels") val labels: List<HotelLabelPlainObject>?,
    @SerializedName(value = "availability") val availability: AvailabilityTourPlainObject?,
    @SerializedName(value = "adjacent_tours") val adjacentTours: List<AdjacentToursPlainObject>?,
    @SerializedName(value = "dates") val dates: Map<Date?, Int>,
    @SerializedName(value = "cancellation_policy") val cancellationPolicy: ShortCancellationPolicyPlainObject?,
    @SerializedName(value = "surcharge") val surcharge: Int?,
    @SerializedName(value = "tour_id") val tourId: String,
    @SerializedName(value = "bonus_count") val bonusCount: Int?,
    @SerializedName(value = "cashback_identifier") val cashbackIdentifier: String?,
    @SerializedName(value = "destination") val destination: GroupHotelDestinationPlainObject?,
    @SerializedName(value = "departure") val departure: GroupHotelDeparturePlainObject?,
    @SerializedName(value = "penalty") val penalty: Int?,
    @SerializedName(value = "penalized_filters") val penalizedFilters: List<String?>?
) : Serializable
