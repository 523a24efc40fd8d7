/*
 * Checks a tour search request. Each validator returns a Maybe that completes empty when the check
 * passes and emits one TourRequestValidationError when it fails. Destination checks pass at once
 * when a metaregion is set. The compatibility check asks the destination facade for countries. The
 * package check asks it for flights and nights over a date window, then tests whether any date has
 * nights and whether the requested nights range meets them. Saving goes straight to the tour
 * request facade.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor

import app.defaults.SearchDateCalculator
import dateformat.DateFormats
import level.travel.business_logic.facade.destination_place.DestinationPlaceApi
import level.travel.business_logic.facade.tour_request.TourRequestFacade
import level.travel.business_logic.service.ConnectivityChecker
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import org.joda.time.DateTime
import org.joda.time.LocalDate
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

internal class CompactSearchInteractor(
    private val tourRequestFacade: TourRequestFacade,
    private val destinationPlaceFacade: DestinationPlaceApi,
    private val networkService: ConnectivityChecker
) : CompactSearchApi {

    override fun reset() {
        networkService.isConnected()
    }

    override fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable =
            tourRequestFacade.saveTourRequest(tourRequest)

    /**
     * Проверка совместимости города вылета и направления
     */
    override fun validateDepartureAndDestination(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError> {
        // если есть метарегион, то направление можно не проверять
        val destinationMetaregionId = tourRequest.destinationMetaregionId
        if (destinationMetaregionId != null) {
            return Maybe.empty()
        }

        // если есть направление, то проверяем, что страна направления входит в список доступных стран
        val destinationCountryId = tourRequest.destinationCountryId
        if (destinationCountryId != null) {
            return destinationPlaceFacade
                    .obtainCountries(tourRequest)
                    .flatMapMaybe {
                        val destinations = it.map { it.id }
                        // Compares by country id, so an error is emitted only when the requested
                        // country is missing from the list the facade returns for this request; an
                        // empty list always fails.
                        if (destinations.contains(destinationCountryId)) {
                            Maybe.empty()
                        } else {
                            Maybe.just(TourRequestValidationError.DEPARTURE_AND_DESTINATION_NOT_COMPATIBLE)
                        }
                    }
                    .subscribeOn(Schedulers.io())
        }

        // Reached only when metaregion and country are both null, so a missing destination reports
        // DESTINATION_IS_EMPTY here, as in validateDestinationPresence.
        return Maybe.just(TourRequestValidationError.DESTINATION_IS_EMPTY)
    }

    override fun validateFlightAndNights(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError> {
        // The date test runs first for every search type, the same test as validateFlightDate; a
        // date before the minimum returns the error with no network call.
        if (LocalDate(tourRequest.flightDate) < SearchDateCalculator.minSearchDate(tourRequest.searchType)) {
            return Maybe.just(TourRequestValidationError.DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE)
        }

        // Only PACKAGE requests fetch flights and nights; HOTEL passes once the date is valid.
        return if (tourRequest.searchType == SearchType.PACKAGE) {
            // If no country id is set, findFlightsAndNights completes empty, flatMap never runs
            // and the check passes.
            findFlightsAndNights(tourRequest)
                .flatMap {
                    when {
                        // Order matters: having no dates with nights is reported as a date error
                        // first, so the nights error appears only when some date has nights.
                        !hasAvailableDates(it) ->
                            return@flatMap Maybe.just(TourRequestValidationError.DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE)

                        !hasNightsOverlap(tourRequest, it) ->
                            return@flatMap Maybe.just(TourRequestValidationError.FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE)

                        else ->
                            Maybe.empty()
                    }
                }
        } else {
            Maybe.empty()
        }
    }

    /**
     * The same metaregion shortcut as validateDepartureAndDestination, but with no network call:
     * only a null country id fails.
     */
    override fun validateDestinationPresence(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError> {
        // если есть метарегион, то проверка на пустоту не нужна
        val destinationMetaregionId = tourRequest.destinationMetaregionId
        if (destinationMetaregionId != null) {
            return Maybe.empty()
        }

        return tourRequest.destinationCountryId
                ?.let { Maybe.empty<TourRequestValidationError>() }
                ?: Maybe.just(TourRequestValidationError.DESTINATION_IS_EMPTY)
    }

    /**
     * A local date comparison only; a flight date one day before the minimum for its search type
     * emits DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE, the same error the package check uses.
     */
    override fun validateFlightDate(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError> {
        return if (LocalDate(tourRequest.flightDate) < SearchDateCalculator.minSearchDate(tourRequest.searchType)) {
            Maybe.just(TourRequestValidationError.DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE)
        } else {
            Maybe.empty()
        }
    }

    // <editor-fold desc="SERVICE">

    private fun findFlightsAndNights(tourRequest: TourRequestPlainObject): Maybe<FlightsAndNightsPlainObject> = when (tourRequest.searchType) {
        SearchType.PACKAGE -> {
            // Without a country id no flights request is made and Maybe.empty() is returned instead.
            tourRequest.destinationCountryId?.let { destinationCountryId ->
                val today = DateTime(tourRequest.flightDate.time)

                // The window is the flight date plus or minus flexElroLia days. For example, a
                // flex of 3 spans from three days before to three days after. A null flex gives
                // the flight date alone. Both bounds use dottedDateFormat.
                destinationPlaceFacade.getFlightsAndNights(
                        tourRequest.departureCityId,
                        destinationCountryId,
                        DateFormats.dottedDateFormat().format(
                                today
                                        .minusDays(tourRequest.flexElroLia ?: 0)
                                        .toDate()
                        ),
                        DateFormats.dottedDateFormat().format(
                                today
                                        .plusDays(tourRequest.flexElroLia ?: 0)
                                        .toDate()
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .toMaybe()
            } ?: Maybe.empty()
        }
        SearchType.HOTEL -> Maybe.empty()
    }

    /**
     * True when at least one entry in the dates map holds a non-empty collection; an empty map
     * gives false.
     */
    private fun hasAvailableDates(flightsAndNights: FlightsAndNightsPlainObject) =
            flightsAndNights.dates.values.any { it.isNotEmpty() }

    /**
     * Проверяет, есть ли пересечение вариантов ночей в турзапросе с доступными ночами
     */
    private fun hasNightsOverlap(
            tourRequest: TourRequestPlainObject,
            flightsAndNights: FlightsAndNightsPlainObject
    ): Boolean {

        // Requests over 15 nights skip the overlap test and always count as overlapping.
        if (tourRequest.nights > 15)
            return true

        // For example, nights 7 with flexNights 2 gives the range 5 to 9; a null flex gives 7
        // alone.
        val flexNights = (tourRequest.flexNights ?: 0)
        val onRange = IntRange(
                tourRequest.nights - flexNights,
                tourRequest.nights + flexNights
        )

        // Passes when the nights of any date share a value with that range: for 5 to 9, available
        // nights [4, 10, 11] fail and [8] passes.
        return flightsAndNights.dates.values.any {
            it.intersect(onRange.toList()).isNotEmpty()
        }
    }

    // </editor-fold desc=SERVICE>
}
