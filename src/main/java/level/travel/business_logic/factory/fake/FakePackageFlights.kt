/*
 * Builds sample data for the package flights checkout: one flight leg card, one package flights
 * state and one packages info map. createPackageFlightsState calls createPackagesInfo to seed its
 * first flow and adds two package flights from FakePackageFlightFactory. Every time, date and
 * duration is a ready-made display string, so none of the output depends on the clock.
 */
package level.travel.business_logic.factory.fake

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.R
import level.travel.model.dto.package_flights.AvailableBaggageItemDto
import level.travel.model.dto.package_flights.BaggageDto
import level.travel.model.dto.package_flights.PackageBonusesDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.checkout.flights.FlightLegDetails
import level.travel.presentation.components.features.checkout.flights.PackageFlightsState
import kotlinx.collections.immutable.persistentListOf

object FakePackageFlights {
    /**
     * isDebug goes through unchanged as the first argument of the card, so the same sample can
     * show both debug and normal display.
     */
    fun createFlightCard(isDebug: Boolean): FlightLegDetails {
        // The first baggage item is passed by position and the second by the name baggage. Both
        // have a count of 1 and differ only in the next argument, 5 against 10.
        val baggage = BaggageDto(
            AvailableBaggageItemDto(
                count = 1,
                5,
                null,
            ),
            baggage = AvailableBaggageItemDto(
                count = 1,
                10,
                null,
            ),
        )
        return FlightLegDetails(
            isDebug,
            R.drawable.ic_flight,
            "Azur Air",
            baggage = baggage,
            departureTime = "11:05",
            departureDate = "14 июл, чт",
            "Внуково",

            "14 июля",
            "4 ч 40 м",

            arrivalTime = "06:25",
            arrivalDate = "14 июл, чт",
            "Аэропорт Анталья",
            true,
            true,
            true,
            "Дубаи",
            "18:05",
            "- 14 ч 0 м -",
            "08:05",
            R.drawable.ic_flight_charter,
            typeTitle = "Чартерный рейс",
            "Возможны изменения рейса",
            "Чартерный рейс",
        )
    }

    /**
     * Each call creates new MutableStateFlow instances, so two states from separate calls never
     * share flows. The packagesInfo flow starts with a fresh map from createPackagesInfo.
     */
    fun createPackageFlightsState(): PackageFlightsState {
        return PackageFlightsState(
            packagesInfo = MutableStateFlow(createPackagesInfo()),
            MutableStateFlow(0),
            MutableStateFlow(true),
            persistentListOf(
                FakePackageFlightFactory.createPackageFlight(),
                FakePackageFlightFactory.createPackageFlight(),
            ),
            true,
            true,
            false,
            false,
            MutableStateFlow(0),
        )
    }

    /**
     * Holds one package under a fixed string key. The map comes from mutableMapOf and is rebuilt
     * on each call, so changes made to one result do not reach later calls.
     */
    fun createPackagesInfo(): PackagesInfoDto {
        return PackagesInfoDto(
            mutableMapOf(
                "34-1ee2ccce880244b5f2df8d8815148a94" to PackageInfoDto(
                    searchType = SearchType.PACKAGE,
                    90600,
                    emptyList(),
                    bonuses = PackageBonusesDto(
                        null,
                        null,
                        null,
                        1812,
                    ),
                ),
            ),
        )
    }
}
