package level.travel.presentation.components.features.checkout.flights

import level.travel.model.dto.package_flights.BaggageDto

/**
 * Display values for one flight leg. baggage must always be supplied, while code,
 * flightNumber, the labels, note and maxWeight may be null.
 */
class FlightLegDetails(
    val isAvailable: Boolean,
    val index: Int,
    val code: String?,
    val baggage: BaggageDto,
    val departureTime: String,
    val departureDate: String,
    val departurePlace: String,
    val departureFullDate: String,
    val flightNumber: String?,
    val arrivalTime: String,
    val arrivalDate: String,
    val arrivalPlace: String,

    val isNonstop: Boolean,
    val isOvernight: Boolean,
    val isSpecial: Boolean,
    val note: String?,
    val weightLabel: String?,
    val priceLabel: String?,
    val sizeLabel: String?,
    val maxWeight: Int?,

    val typeTitle: String,
    val typeMessage: String,
    val typeDescription: String,
)
