/*
 * Builds package-tour and order DTOs, either from fixed defaults or by copying fields out of a
 * HotelPackageDto. The alternative-tour, order and actualize builders read a package, while the
 * demo client, flight request, progress and empty-flights builders take no package. The object
 * holds no state, so each call returns new instances. createEmptyPackageFlights calls
 * createFlightsRequest with no arguments, so an empty flight result also carries a request with no
 * filters set.
 */
package level.travel.business_logic.factory

import level.travel.model.dto.ClientDto
import level.travel.model.dto.TotalDto
import level.travel.model.dto.TourOperatorDto
import level.travel.model.dto.booking.BonusesDto
import level.travel.model.dto.booking.NoneDiscount
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderPriceInfoDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageAlternativeTourDto
import level.travel.model.dto.package_flights.PackageBonusesDto
import level.travel.model.dto.package_flights.PackageFlightFilterArrivalAirportsDto
import level.travel.model.dto.package_flights.PackageFlightFilterDepartureAirportsDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsFiltersDto
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.enums.AlternativeToursStatus
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType

/**
 * Фабрика для создания DTO пакетных туров и заказов.
 */
object PackageFactory {
    
    /**
     * Returns a fixed demo client with id 0, passing the same placeholder string to both
     * positional name fields, so every call yields equal values.
     */
    fun createDemoClient(): ClientDto {
        return ClientDto(
            id = 0,
            "Демо",
            "Демо",
            email = "order_test@company.example",
            phone = "+7(000)000-00-00"
        )
    }

    /**
     * Price, previous price, instant confirmation, cheap type, insurance, transfer and extras come
     * from mainPackage, while the tour id comes from mainTourId, not from the package. The bonus
     * fields are copied into a new PackageBonusesDto. A missing operator id becomes 0 and a
     * missing operator name becomes an empty string; the logo is passed on as it is.
     */
    fun createAlternativeTour(
        mainTourId: String,
        mainPackage: HotelPackageDto,
        bonuses: BonusesDto,
    ): PackageAlternativeTourDto {
        return PackageAlternativeTourDto(
            tourId = mainTourId,
            price = mainPackage.price,
            previousPrice = mainPackage.previousPrice,
            instantConfirmation = mainPackage.instantConfirmation,
            cheapType = mainPackage.cheapType,
            bonuses = PackageBonusesDto(
                bonuses.cashbackIdentifier,
                bonusAbsolut = bonuses.bonusAbsolut,
                bonusTotal = bonuses.bonusTotal,
                fuelFreeRelativeBonuses = bonuses.fuelFreeRelativeBonuses
            ),
            TourOperatorDto(
                mainPackage.tourOperatorId ?: 0,
                mainPackage.tourOperatorName ?: "",
                mainPackage.tourOperatorLogo
            ),
            medicalInsurance = mainPackage.medicalInsurance,
            transfer = mainPackage.transfer,
            mainPackage.ltExtras
        )
    }

    /**
     * Every filter set defaults to empty, so a call with no arguments gives a request with no
     * filter chosen. Some arguments are positional, so they depend on the parameter order of the
     * PackageFlightsRequestDto constructor; reordering that constructor changes which set goes
     * into which field.
     */
    fun createFlightsRequest(
        ids: Set<Int> = emptySet(),
        transitionTypes: Set<FlightTransition> = emptySet(),
        flightTypes: Set<FlightType> = emptySet(),
        departureTimeIntervals: Set<FlightDepartureInterval> = emptySet(),
        arrivalTimeIntervals: Set<FlightDepartureInterval> = emptySet(),
        luggageTypes: Set<FlightLuggageType> = emptySet(),
        airlineIataCodes: Set<Int> = emptySet(),
        departureAirports: Set<Int> = emptySet(),
        arrivalAirports: Set<Int> = emptySet(),
        transitAirports: Set<Int> = emptySet(),
        cabinClasses: Set<FlightClass> = emptySet(),
        tourOperatorIds: Set<Int> = emptySet(),
    ): PackageFlightsRequestDto {
        return PackageFlightsRequestDto(
            ids,
            transitionTypes,
            flightTypes = flightTypes,
            departureTimeIntervals,
            arrivalTimeIntervals,
            luggageTypes = luggageTypes,
            airlineIataCodes,
            transitAirports,
            departureAirports = departureAirports,
            arrivalAirports = arrivalAirports,
            cabinClasses,
            tourOperatorIds
        )
    }

    /**
     * Returns a new progress object whose status starts as PENDING.
     */
    fun createFlightsProgressInfo(): PackageFlightsProgressInfoDto {
        return PackageFlightsProgressInfoDto(
            Int.MAX_VALUE,
            0,
            status = AlternativeToursStatus.PENDING
        )
    }

    /**
     * Builds a bare order from a package alone: the search type comes from pkg, and the total and
     * its single "package_net_price" entry both carry pkg.price, so for a price of 85000 the total
     * and that entry both read 85000. Payment type is NONE, the lists are empty, and the bonuses
     * are zeroed, with a NoneDiscount(0).
     */
    fun createOrder(
        pkg: HotelPackageDto,
    ): OrderDto {
        return OrderDto(
            null,
            null,
            pkg.searchType,
            null,
            TotalDto(
                pkg.price,
                priceInfo = mapOf(
                    "package_net_price" to OrderPriceInfoDto(
                        "package_net_price",
                        "",
                        pkg.price,
                        0
                    )
                )
            ),
            PaymentType.NONE,
            emptyList(),
            emptyList(),
            BonusesDto(
               null,
               0,
               0,
               null,
               null,
               0,
               0,
               NoneDiscount(0),
               emptyList(),
               null,
               emptyList(),
               null,
               null
            ),
            null,
            false,
            null,
            "",
            null,
            hasErrors = false
        )
    }

    /**
     * The search type is always PACKAGE, whatever pkg.searchType holds, unlike createOrder, which
     * copies it. A missing operator id becomes -1 here rather than the 0 used by
     * createAlternativeTour, and a null link becomes an empty string. toMutableList copies notices
     * into a new list, so later edits to the actualize notices leave the package's list unchanged.
     */
    fun createPackageActualize(
        pkg: HotelPackageDto,
    ): PackageActualizeDto {
        return PackageActualizeDto(
            searchType = SearchType.PACKAGE,
            false,
            pkg,
            labels = pkg.labels,
            nightsCount = pkg.nightsCount,
            originalNights = pkg.originalNights,
            ltExtras = pkg.ltExtras,
                    tourOperator =
                        TourOperatorDto(
                            pkg.tourOperatorId ?: -1,
                            pkg.tourOperatorName ?: "",
                            pkg.tourOperatorLogo
                        ),
                    link = pkg.link ?: "",
                    notices = pkg.notices.toMutableList(),
                    emptyMap(),
                    price = pkg.price,
                    previousPrice = pkg.previousPrice,
                    availability = pkg.availability
                        )
    }
    
    /**
     * Builds a flight result with zero counts, an empty map and every filter list empty. The
     * departure-airport filter gets an empty title and a fresh mutable list on each call, so no
     * two results share that list.
     */
    fun createEmptyPackageFlights(): PackageFlightsDto {
        return PackageFlightsDto(
            0,
            0,
            emptyMap(),
            filters = PackageFlightsFiltersDto(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                departureAirports = PackageFlightFilterDepartureAirportsDto(
                    "",
                    mutableListOf()
                ),
                arrivalAirports = PackageFlightFilterArrivalAirportsDto(
                    emptyList(),
                    emptyList()
                ),
                emptyList()
            ),
            createFlightsRequest()
        )
    }
}
