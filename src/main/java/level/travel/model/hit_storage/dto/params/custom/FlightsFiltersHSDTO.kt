package level.travel.model.hit_storage.dto.params.custom

import f8.c_2
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType
import level.travel.network.CommaList
import level.travel.network.wrapCollection

/**
 * Properties initialise top to bottom. amount must stay below the twelve filter properties, or it
 * would read them before they are set and count nulls.
 */
class FlightsFiltersHSDTO(filtersRequest: PackageFlightsRequestDto) {

	// region: flights
	@c_2("filter_transitions_count")
	val transitionsCount: CommaList<Int>? = filtersRequest.transitionCount?.toStrictCommaList()

	@c_2("filter_transitions_time")
	val transitionsTime: CommaList<FlightTransition>? = filtersRequest.transitionTime?.toStrictCommaList()

	@c_2("filter_flight_types")
	val flightTypes: CommaList<FlightType>? = filtersRequest.flightTypes?.toStrictCommaList()

	@c_2("filter_forward_departure_intervals")
	val forwardDepartureIntervals: CommaList<FlightDepartureInterval>? =
		filtersRequest.forwardDepartureIntervals?.toStrictCommaList()

	@c_2("filter_backward_departure_intervals")
	val backwardDepartureIntervals: CommaList<FlightDepartureInterval>? =
		filtersRequest.backwardDepartureIntervals?.toStrictCommaList()

	@c_2("filter_luggage_types")
	val luggageTypes: CommaList<FlightLuggageType>? = filtersRequest.luggageTypes?.toStrictCommaList()

	@c_2("filter_forward_airlines")
	val forwardAirlines: CommaList<Int>? = filtersRequest.forwardAirlines?.toStrictCommaList()

	@c_2("filter_backward_airlines")
	val backwardAirlines: CommaList<Int>? = filtersRequest.backwardAirlines?.toStrictCommaList()

	@c_2("filter_departure_airports")
	val departureAirports: CommaList<Int>? = filtersRequest.departureAirports?.toStrictCommaList()

	@c_2("filter_arrival_airports")
	val arrivalAirports: CommaList<Int>? = filtersRequest.arrivalAirports?.toStrictCommaList()

	@c_2("filter_flight_classes")
	val flightClasses: CommaList<FlightClass>? = filtersRequest.flightClass?.toStrictCommaList()

	@c_2("filter_operators")
	val operators: CommaList<Int>? = filtersRequest.operators?.toStrictCommaList()
	// endregion

	@c_2("amount")
	val amount: Int =
		listOf<CommaList<*>?>(
			transitionsCount,
			transitionsTime,
			flightTypes,
			forwardDepartureIntervals,
			backwardDepartureIntervals,
			luggageTypes,
			forwardAirlines,
			backwardAirlines,
			departureAirports,
			arrivalAirports,
			flightClasses,
			operators
		).count {
			// Counts active filter groups, not selected values. For example, two airlines plus one
			// flight class gives 2.
			it?.isNotEmpty() == true
		}

	/**
	 * An empty collection becomes null, not an empty list. A cleared filter is therefore sent the
	 * same as an absent one and never counted in amount.
	 */
	private fun <T> Collection<T>.toStrictCommaList(): CommaList<T>? =
		if (isNotEmpty()) wrapCollection() else null
}
