package level.travel.presentation.components.features.checkout.flights

import level.travel.model.dto.package_flights.BaggageDto

/**
 * Display values for one flight leg. baggageSafe must always be supplied, while code,
 * flightNumber, the labels, note and maxWeight may be null.
 */
class FlightLegDetails(
    val available: Boolean,
    val index: Int,
    val code: String?,
    val baggageSafe: BaggageDto,
    val departureTime: String,
    val departureDate: String,
    val departurePlace: String,
    val departureFullDate: String,
    val flightNumber: String?,
    val arrivalTime: String,
    val arrivalDate: String,
    val arrivalPlace: String,

    val nonstop: Boolean,
    val overnight: Boolean,
    val special: Boolean,
    val weightLabel: String?,
    val sizeLabel: String?,
    val priceLabel: String?,
    val note: String?,
    val maxWeight: Int?,

    val typeTitle: String,
    val typeMessage: String,
    val typeDescription: String,
)
