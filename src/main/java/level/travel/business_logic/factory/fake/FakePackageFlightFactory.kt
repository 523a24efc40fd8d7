/*
 * Builds sample package-flight data in three shapes: one detailed flight leg, a search result that
 * fills every filter kind with example entries, and a package flight made of two legs. The private
 * createFlightInfo is the only source of leg data, and createPackageFlight calls it once per leg.
 * The string "34-1ee2ccce880244b5f2df8d8815148a94" passed to createPackageFlight also keys the map
 * inside every filter entry, so the flight and the filters refer to the same value. Availability
 * is delegated to AvailabilityFactory. Nothing is cached, and each call builds new objects.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.TourOperatorDto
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
import level.travel.model.dto.package_flights.PackageFlightFullInfoDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsFiltersDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType
import level.travel.model.plain_object.AirlineLogoPlainObject
import level.travel.model.plain_object.AirlinePlainObject
import level.travel.model.plain_object.FlightCityPlainObject
import level.travel.model.plain_object.FlightDirectionPlainObject
import level.travel.model.plain_object.FlightTransitionPlainObject
import level.travel.model.plain_object.FlightTransitionTimePlainObject
import level.travel.model.plain_object.PackageFlightDirectionPlainObject
import level.travel.model.plain_object.flight.BaggageItemPlainObject
import level.travel.model.plain_object.flight.BaggagePlainObject
import level.travel.model.plain_object.flight.SkiEquipmentPlainObject

/**
 * Stateless singleton; all builders are pure except the delegated availability call.
 */
object FakePackageFlightFactory {

    /**
     * Many constructor arguments here are positional, so their meaning depends only on parameter
     * order in the DTO classes. Inserting or reordering a parameter there silently moves these
     * values into other fields without a compile error when the types still match.
     */
    private fun createFlightInfo(): PackageFlightFullInfoDto {
        // Time strings carry offsets that match the zones beside them: +03:00 for the
        // "Europe/Moscow" and "Europe/Istanbul" airports, and +04:00 for both transition times at
        // the "Asia/Dubai" stop. Keep an offset in step with its zone if either one is changed.
        // The final `true` is the second argument of PackageFlightFullInfoDto, outside the
        // direction object.
        return PackageFlightFullInfoDto(
            PackageFlightDirectionPlainObject(
                FlightDirectionPlainObject(
                    id = 9,
                    name = "Внуково",
                    "VKO",
                    "Europe/Moscow",
                    city = FlightCityPlainObject(
                        id = 213,
                        name = "Москва"
                    )
                ),
                "2022-07-14T11:05:00.000+03:00",
                FlightDirectionPlainObject(
                    id = 10,
                    name = "Аэропорт Анталья",
                    "AYT",
                    "Europe/Istanbul",
                    city = FlightCityPlainObject(
                        id = 11511,
                        name = "Анталья"
                    )
                ),
                "2022-07-14T06:25:00.000+03:00",
                flightClass = FlightClass.ECONOM,
                "ZF 8873",
                0,
                airline = AirlinePlainObject(
                    id = 48,
                    name = "Azur Air",
                    logo = AirlineLogoPlainObject(
                        "https://static.example/partner_logos/airline/48/x3_AzurAir_Logo-A-01.png",
                        "https://static.example/partner_logos/airline/48/x1_AzurAir_Logo-A-01.png 1x, https://static.example/partner_logos/airline/48/x2_AzurAir_Logo-A-01.png 2x, https://static.example/partner_logos/airline/48/x3_AzurAir_Logo-A-01.png 3x"
                    ),
                    false
                ),
                FlightType.CHARTER,
                true,
                19200,
                baggage = BaggagePlainObject(
                    hand = BaggageItemPlainObject(
                        1,
                        5,
                        listOf(55, 40, 20)
                    ),
                    BaggageItemPlainObject(
                        1,
                        10,
                        listOf(203)
                    ),
                    "",
                    SkiEquipmentPlainObject(
                        true,
                        listOf(0),
                        count = 1,
                        0
                    )
                ),
                transition = FlightTransitionPlainObject(
                    id = 31,
                    name = "Дубаи",
                    "DXB",
                    "Asia/Dubai",
                    city = FlightCityPlainObject(
                        id = 11499,
                        name = "Дубай"
                    )
                ),
                transitionTime = FlightTransitionTimePlainObject(
                    "2022-07-18T19:05:00.000+04:00",
                    "2022-07-19T09:05:00.000+04:00"
                ),
                null,
                false,
                "396212797708492299fe068dd4a22635"
            ),
            true
        )
    }

    /**
     * Returns a search result whose filters are built but whose request holds no selection. Each
     * filter entry starts with the same five-argument shape: two numbers, a map from the shared
     * flight key to 0, and two booleans. The booleans differ between entries, so both states of
     * each flag appear somewhere, for example MIDDAY has the first flag set and NIGHT has the
     * second.
     */
    fun createPackageFlights(): PackageFlightsDto {
        // The first six filter lists are passed by position, so their slot in the
        // PackageFlightsFiltersDto constructor alone decides which filter each one fills. From
        // flightClasses onward the arguments are named and safe to reorder. departureAirports gets
        // a fresh mutableListOf() on every call, so a caller that appends to it does not affect
        // later results. The operators entry is the only one whose second number is non-zero
        // (1234). The request receives twelve empty sets.
        return PackageFlightsDto(
            123,
            0,
            emptyMap(),
            filters = PackageFlightsFiltersDto(
                listOf(
                    PackageFlightFilterNumberDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        3
                    )
                ),
                listOf(
                    PackageFlightFilterNameDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        "asdasda",
                        -1
                    )
                ),
                listOf(
                    PackageFlightFilterNameDto(
                        3,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        true,
                        "asdasda",
                        -1
                    )
                ),
                listOf(
                    PackageFlightFilterIntervalDto(
                        6,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        FlightDepartureInterval.EVENING
                    ),
                    PackageFlightFilterIntervalDto(
                        5,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        true,
                        false,
                        FlightDepartureInterval.MIDDAY
                    )
                ),
                listOf(
                    PackageFlightFilterIntervalDto(
                        2,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        true,
                        FlightDepartureInterval.NIGHT
                    )
                ),
                listOf(
                    PackageFlightFilterTransitionsDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        FlightTransition.LESS_THAN_6_HOURS
                    )
                ),
                flightClasses = listOf(
                    PackageFlightFilterFlightClassDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        flightClass = FlightClass.ECONOM
                    ),
                    PackageFlightFilterFlightClassDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        true,
                        flightClass = FlightClass.BUSINESS
                    ),
                ),
                flightTypes = listOf(
                    PackageFlightFilterFlightTypeDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        flightType = FlightType.CHARTER
                    ),
                    PackageFlightFilterFlightTypeDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        flightType = FlightType.REGULAR
                    ),
                ),
                luggageTypes = listOf(
                    PackageFlightFilterLuggageTypeDto(
                        12,
                        0,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        false,
                        luggageType = FlightLuggageType.HAND
                    )
                ),
                departureAirports = PackageFlightFilterDepartureAirportsDto(
                    city = "Москвы",
                    airports = mutableListOf()
                ),
                arrivalAirports = PackageFlightFilterArrivalAirportsDto(
                    listOf(),
                    listOf()
                ),
                operators = listOf(
                    PackageFlightFilterOperatorsDto(
                        3,
                        1234,
                        mapOf("34-1ee2ccce880244b5f2df8d8815148a94" to 0),
                        false,
                        true,
                        id = 78,
                        name = "Demo.Tours"
                    )
                )
            ),
            PackageFlightsRequestDto(
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet(),
                emptySet()
            )
        )
    }

    /**
     * Both legs come from separate createFlightInfo calls, so they are distinct objects with
     * identical contents, and any change to createFlightInfo affects both legs. The operator id 34
     * matches the "34-" prefix of the key string that the filters in createPackageFlights also
     * use.
     */
    fun createPackageFlight(): PackageFlightDto = PackageFlightDto(
        createFlightInfo(),
        createFlightInfo(),
        112756,
        "eed0ef4518b3b1efd0dd44a362a9adb4",
        "34-1ee2ccce880244b5f2df8d8815148a94",
        TourOperatorDto(34, "Intourist"),
        availability = AvailabilityFactory.createLotsAvailabilityWithNote(),
        1127
    )
}
