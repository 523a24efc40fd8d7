package level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * In CompactSearchInteractor, a metaregion id makes both destination checks pass without looking
 * at the country.
 */
interface CompactSearchApi {

    fun reset()

    /**
     * CompactSearchInteractor returns the Completable from TourRequestFacade.saveTourRequest unchanged.
     */
    fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable

    /**
     * Проверка совместимости города вылета и направления
     */
    fun validateDepartureAndDestination(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError>

    /**
     * Валидация пары [Direction] - [FlightDate] - [Nights]
     */
    fun validateFlightAndNights(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError>

    /**
     * Проверка направления на пустоту, учитывая отсутствие направления в метарегионе.
     */
    fun validateDestinationPresence(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError>

    /**
     * Проверка даты вылета на минимальную дату поиска.
     */
    fun validateFlightDate(tourRequest: TourRequestPlainObject): Maybe<TourRequestValidationError>
}
