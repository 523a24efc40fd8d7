/*
 * Converts a package-flights result from plain objects into the DTO the app consumes. Each filter
 * list is copied into its DTO form, and the selected filters are counted and turned into a request
 * by PackageFlightsFiltersMapper. The flights are mapped and then bucketed under every
 * FlightClass. Within a class, flights are grouped by their group mask, the groups are ordered by
 * a representative flight's departure date, and each group's flights are ordered by return date.
 * Every private helper here is an extension called, directly or indirectly, from toDto.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightFilterArrivalAirportsDto
import level.travel.model.dto.package_flights.PackageFlightFilterDepartureAirportsDto
import level.travel.model.dto.package_flights.PackageFlightFilterFlightClassDto
import level.travel.model.dto.package_flights.PackageFlightFilterFlightTypeDto
import level.travel.model.dto.package_flights.PackageFlightFilterIntervalDto
import level.travel.model.dto.package_flights.PackageFlightFilterLuggageTypeDto
import level.travel.model.dto.package_flights.PackageFlightFilterNameDto
import level.travel.model.dto.package_flights.PackageFlightFilterNumberDto
import level.travel.model.dto.package_flights.PackageFlightFilterOperatorsDto
import level.travel.model.dto.package_flights.PackageFlightFilterTransitionsDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsFiltersDto
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.plain_object.PackageFlightFilterArrivalAirportsPlainObject
import level.travel.model.plain_object.PackageFlightFilterDepartureAirportsPlainObject
import level.travel.model.plain_object.PackageFlightFilterFlightClassPlainObject
import level.travel.model.plain_object.PackageFlightFilterFlightTypePlainObject
import level.travel.model.plain_object.PackageFlightFilterIntervalPlainObject
import level.travel.model.plain_object.PackageFlightFilterLuggageTypePlainObject
import level.travel.model.plain_object.PackageFlightFilterNamePlainObject
import level.travel.model.plain_object.PackageFlightFilterNumberPlainObject
import level.travel.model.plain_object.PackageFlightFilterOperatorsPlainObject
import level.travel.model.plain_object.PackageFlightFilterTransitionsPlainObject
import level.travel.model.plain_object.PackageFlightsPlainObject

/**
 * Stateless singleton, so toDto can be called from any caller without setup or shared state.
 */
object PackageFlightsMapper {

    fun toDto(from: PackageFlightsPlainObject): PackageFlightsDto {
        // The constructor arguments are positional, so their order must match
        // PackageFlightsFiltersDto. Swapping two lists of the same DTO type, such as
        // forwardAirlines and backwardAirlines, would still compile but would mislabel the
        // filters.
        val filters = with(from.filters) {
            PackageFlightsFiltersDto(
                transitionsCount.toNumberDtos(),
                forwardAirlines.toNameDtos(),
                backwardAirlines.toNameDtos(),
                forwardDepartureIntervals.toIntervalDtos(),
                backwardDepartureIntervals.toIntervalDtos(),
                transitionsTime.toTransitionsDtos(),
                flightClasses.toFlightClassDtos(),
                flightTypes.toFlightTypeDtos(),
                luggageTypes.toLuggageTypeDtos(),
                departureAirports.toDto(),
                arrivalAirports.toDto(),
                operators.toOperatorsDtos()
            )
        }
        // The request is built from the converted DTOs, not the plain objects, so filter entries
        // dropped by the mapNotNull converters never reach it.
        val request = PackageFlightsFiltersMapper.toRequest(filters)
        // Also computed from the converted DTOs. For example, two selected forward airlines plus
        // one selected flight class give a filtersCount of 3.
        val count = filters.countSelected()
        // Counts every raw flight before class grouping. A flight whose two legs have different
        // classes is counted here but appears in no group of groupFlight.
        val flightsCount = from.flights.size
        val flights = from.flights.map(PackageFlightMapper.instance::map)
        // Every FlightClass value becomes a key, so a class with no matching flights still maps to
        // an empty list rather than being absent.
        val groupFlight = FlightClass.values().associate { category ->
            val applyFlightClass = flights.groupFlightsByClass(category)
            category to applyFlightClass.map(PackageFlightsGroupMapper.instance::map)
        }
        return PackageFlightsDto(
            flightsCount = flightsCount,
            filtersCount = count,
            flights = groupFlight,
            filters = filters,
            filtersSelected = request
        )
    }

    /**
     * Adds up the selected flags across all twelve filter lists. The two airport filters
     * contribute through their nested airports lists, not through the city fields.
     */
    private fun PackageFlightsFiltersDto.countSelected(): Int {
        return listOf(
            transitionsCount.count { it.selected },
            forwardAirlines.count { it.selected },
            backwardAirlines.count { it.selected },
            forwardDepartureIntervals.count { it.selected },
            backwardDepartureIntervals.count { it.selected },
            transitionsTime.count { it.selected },
            flightClasses.count { it.selected },
            flightTypes.count { it.selected },
            luggageTypes.count { it.selected },
            departureAirports.airports.count { it.selected },
            arrivalAirports.airports.count { it.selected },
            operators.count { it.selected }
        ).sum()
    }

    /**
     * One-to-one copy, so the output always has the same size and order as the input.
     */
    private fun List<PackageFlightFilterNumberPlainObject>.toNumberDtos(): List<PackageFlightFilterNumberDto> {
        return map { plainObject ->
            PackageFlightFilterNumberDto(
                suitableFlights = plainObject.suitableFlights,
                minFuelCharge = plainObject.minFuelCharge,
                minFuelChargeByTours = plainObject.minFuelChargeByTours,
                disabled = plainObject.disabled,
                selected = plainObject.selected,
                number = plainObject.number
            )
        }
    }

    private fun List<PackageFlightFilterNamePlainObject>.toNameDtos(): List<PackageFlightFilterNameDto> {
        return map { plainObject ->
            PackageFlightFilterNameDto(
                suitableFlights = plainObject.suitableFlights,
                minFuelCharge = plainObject.minFuelCharge,
                minFuelChargeByTours = plainObject.minFuelChargeByTours,
                disabled = plainObject.disabled,
                selected = plainObject.selected,
                name = plainObject.name,
                id = plainObject.id
            )
        }
    }

    /**
     * The plain object's operatorId and operatorName are carried into the DTO's id and name
     * fields.
     */
    private fun List<PackageFlightFilterOperatorsPlainObject>.toOperatorsDtos(): List<PackageFlightFilterOperatorsDto> {
        return map { plainObject ->
            PackageFlightFilterOperatorsDto(
                suitableFlights = plainObject.suitableFlights,
                minFuelCharge = plainObject.minFuelCharge,
                minFuelChargeByTours = plainObject.minFuelChargeByTours,
                disabled = plainObject.disabled,
                selected = plainObject.selected,
                id = plainObject.operatorId,
                name = plainObject.operatorName
            )
        }
    }

    /**
     * mapNotNull skips entries whose interval is null, so the result can be shorter than the input
     * and never holds a null interval.
     */
    private fun List<PackageFlightFilterIntervalPlainObject>.toIntervalDtos(): List<PackageFlightFilterIntervalDto> {
        return mapNotNull { plainObject ->
            plainObject.interval?.let { interval ->
                PackageFlightFilterIntervalDto(
                    suitableFlights = plainObject.suitableFlights,
                    minFuelCharge = plainObject.minFuelCharge,
                    minFuelChargeByTours = plainObject.minFuelChargeByTours,
                    disabled = plainObject.disabled,
                    selected = plainObject.selected,
                    interval = interval
                )
            }
        }
    }

    /**
     * Same pattern as the interval converter: entries with a null transitionTime are dropped
     * rather than mapped.
     */
    private fun List<PackageFlightFilterTransitionsPlainObject>.toTransitionsDtos(): List<PackageFlightFilterTransitionsDto> {
        return mapNotNull { plainObject ->
            plainObject.transitionTime?.let { transitionTime ->
                PackageFlightFilterTransitionsDto(
                    suitableFlights = plainObject.suitableFlights,
                    minFuelCharge = plainObject.minFuelCharge,
                    minFuelChargeByTours = plainObject.minFuelChargeByTours,
                    disabled = plainObject.disabled,
                    selected = plainObject.selected,
                    transitionTime = transitionTime
                )
            }
        }
    }

    /**
     * Entries with a null flightClass are dropped, so flightClasses counts toward countSelected
     * only for entries that carry a class.
     */
    private fun List<PackageFlightFilterFlightClassPlainObject>.toFlightClassDtos(): List<PackageFlightFilterFlightClassDto> {
        return mapNotNull { plainObject ->
            plainObject.flightClass?.let { flightClass ->
                PackageFlightFilterFlightClassDto(
                    suitableFlights = plainObject.suitableFlights,
                    minFuelCharge = plainObject.minFuelCharge,
                    minFuelChargeByTours = plainObject.minFuelChargeByTours,
                    disabled = plainObject.disabled,
                    selected = plainObject.selected,
                    flightClass = flightClass
                )
            }
        }
    }

    /**
     * Entries with a null flightType are dropped before counting and before the request is built.
     */
    private fun List<PackageFlightFilterFlightTypePlainObject>.toFlightTypeDtos(): List<PackageFlightFilterFlightTypeDto> {
        return mapNotNull { plainObject ->
            plainObject.flightType?.let { flightType ->
                PackageFlightFilterFlightTypeDto(
                    suitableFlights = plainObject.suitableFlights,
                    minFuelCharge = plainObject.minFuelCharge,
                    minFuelChargeByTours = plainObject.minFuelChargeByTours,
                    disabled = plainObject.disabled,
                    selected = plainObject.selected,
                    flightType = flightType
                )
            }
        }
    }

    /**
     * Entries with a null luggageType are dropped, following the same rule as the other nullable
     * filter kinds.
     */
    private fun List<PackageFlightFilterLuggageTypePlainObject>.toLuggageTypeDtos(): List<PackageFlightFilterLuggageTypeDto> {
        return mapNotNull { plainObject ->
            plainObject.luggageType?.let { luggageType ->
                PackageFlightFilterLuggageTypeDto(
                    suitableFlights = plainObject.suitableFlights,
                    minFuelCharge = plainObject.minFuelCharge,
                    minFuelChargeByTours = plainObject.minFuelChargeByTours,
                    disabled = plainObject.disabled,
                    selected = plainObject.selected,
                    luggageType = luggageType
                )
            }
        }
    }

    /**
     * A null city becomes an empty string. The airports are converted with the same name converter
     * as the airlines, then copied into a new mutable list.
     */
    private fun PackageFlightFilterDepartureAirportsPlainObject.toDto(): PackageFlightFilterDepartureAirportsDto {
        return PackageFlightFilterDepartureAirportsDto(
            city = city.orEmpty(),
            airports = airports.toNameDtos().toMutableList()
        )
    }

    /**
     * Unlike departure airports, cities is passed through as is and airports stays a read-only
     * list.
     */
    private fun PackageFlightFilterArrivalAirportsPlainObject.toDto(): PackageFlightFilterArrivalAirportsDto {
        return PackageFlightFilterArrivalAirportsDto(
            cities = cities,
            airports = airports.toNameDtos()
        )
    }

    /**
     * Groups flights by group mask, orders the groups by the departure date of the group's flight,
     * keeps only flights of the given class in each group sorted by return date and drops empty groups.
     */
    private fun List<PackageFlightDto>.groupFlightsByClass(category: FlightClass): List<List<PackageFlightDto>> {
        // associateBy keeps the last flight for each mask, so that flight is the one whose
        // departure date positions the whole group.
        val groups = associateBy { it.getGroupMask() }
        // groupBy keeps the order in which each mask first appears, and sortedWith is stable, so
        // groups with equal departure dates keep that order. The lookup in groups always finds an
        // entry because both maps are keyed on the same masks. The class filter runs after the
        // groups are ordered, so a group's position depends on its representative even when that
        // flight is not of this class. Groups left empty by the filter are then removed.
        val sameClassGroups = asSequence()
            .groupBy { it.getGroupMask() }
            .map { (groupMask, flight) -> groups[groupMask]!! to flight }
            .sortedWith(DepartureDateComparator())
            .map { pair -> pair.second.filter { it.isApplyFlightClass(category) }.sortedWith(ReturnDateComparator) }
            .filter { it.isNotEmpty() }
        // The sequence chain is evaluated eagerly at groupBy and returns a plain List, so callers
        // get a materialised list of groups.
        return sameClassGroups
    }

    /**
     * Both legs must match the category. A flight whose outbound and return legs have different
     * classes matches no category and so appears in no group.
     */
    private fun PackageFlightDto.isApplyFlightClass(category: FlightClass): Boolean {
        return fromOrigin.flightClass == category && toOrigin.flightClass == category
    }

    /**
     * Orders groups by the outbound departure date of each pair's first element. compareValues
     * treats a null date as smaller than any non-null date, so groups without a date sort first.
     */
    private class DepartureDateComparator : Comparator<Pair<PackageFlightDto, List<PackageFlightDto>>> {
        override fun compare(
            o1: Pair<PackageFlightDto, List<PackageFlightDto>>,
            o2: Pair<PackageFlightDto, List<PackageFlightDto>>
        ): Int {
            return compareValues(
                o1.first.fromOrigin.departurePoint.date,
                o2.first.fromOrigin.departurePoint.date
            )
        }
    }

    /**
     * Compares the departure date of the return leg (toOrigin), so flights inside a group run from
     * the earliest return to the latest, with null dates first.
     */
    private object ReturnDateComparator : Comparator<PackageFlightDto> {
        override fun compare(o1: PackageFlightDto, o2: PackageFlightDto): Int {
            return compareValues(
                o1.toOrigin.departurePoint.date,
                o2.toOrigin.departurePoint.date
            )
        }
    }

}
