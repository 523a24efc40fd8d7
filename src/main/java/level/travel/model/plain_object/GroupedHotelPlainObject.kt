package level.travel.model.plain_object

import f8.c_2

import java.io.Serializable
import java.util.Date

/**
 * Being Serializable, this object also serializes hotel, extras, labels and every other non-null
 * member. Each of those referenced types must be serializable too.
 */
class GroupedHotelPlainObject (
    @c_2(value = "hotel") val hotel: HotelPlainObject,
    @c_2(value = "min_price") val minPrice: Int,
    @c_2(value = "min_price_nights") val minPriceNights: Int,
    @c_2(value = "extras") val extras: ExtrasPlainObject?,
    @c_2(value = "labels") val labels: List<HotelLabelPlainObject>?,
    @c_2(value = "availability") val availability: AvailabilityTourPlainObject?,
    @c_2(value = "adjacent_tours") val adjacentTours: List<AdjacentToursPlainObject>?,
    @c_2(value = "dates") val dates: Map<Date?, Int>,
    @c_2(value = "cancellation_policy") val cancellationPolicy: ShortCancellationPolicyPlainObject?,
    @c_2(value = "surcharge") val surcharge: Int?,
    @c_2(value = "tour_id") val tourId: String,
    @c_2(value = "bonus_count") val bonusCount: Int?,
    @c_2(value = "cashback_identifier") val cashbackIdentifier: String?,
    @c_2(value = "destination") val destination: GroupHotelDestinationPlainObject?,
    @c_2(value = "departure") val departure: GroupHotelDeparturePlainObject?,
    @c_2(value = "penalty") val penalty: Int?,
    @c_2(value = "penalized_filters") val penalizedFilters: List<String?>?
) : Serializable
