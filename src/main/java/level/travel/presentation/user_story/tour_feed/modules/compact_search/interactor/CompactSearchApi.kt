package level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import tb.a_2
import tb.k_2

/**
 * In CompactSearchInteractor, a metaregion id makes both destination checks pass without looking
 * at the country.
 */
interface CompactSearchApi {

    fun reset()

    /**
     * CompactSearchInteractor returns the a_2 from TourRequestFacade.saveTourRequest unchanged.
     */
    fun saveTourRequest(tourRequest: TourRequestPlainObject): a_2

    /**
     * Проверка совместимости города вылета и направления
     */
    fun validateDepartureAndDestination(tourRequest: TourRequestPlainObject): k_2<TourRequestValidationError>

    /**
     * Валидация пары [Direction] - [FlightDate] - [Nights]
     */
    fun validateFlightAndNights(tourRequest: TourRequestPlainObject): k_2<TourRequestValidationError>

    /**
     * Проверка направления на пустоту, учитывая отсутствие направления в метарегионе.
     */
    fun validateDestinationPresence(tourRequest: TourRequestPlainObject): k_2<TourRequestValidationError>

    /**
     * Проверка даты вылета на минимальную дату поиска.
     */
    fun validateFlightDate(tourRequest: TourRequestPlainObject): k_2<TourRequestValidationError>
}
