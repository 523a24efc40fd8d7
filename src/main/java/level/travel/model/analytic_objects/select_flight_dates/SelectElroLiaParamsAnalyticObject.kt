package level.travel.model.analytic_objects.select_flight_dates

import level.travel.model.analytic_objects.search_tour.SearchTourDurabilityAnalyticObject
import level.travel.model.analytic_objects.search_tour.SearchTourFlightDateAnalyticObject
import level.travel.model.plain_object.TourRequestPlainObject

/**
 * Параметры выбора дат вылета и продолжительности для аналитики
 *
 * @property flightDate дата вылета
 * @property durability продолжительность поездки
 */
data class SelectElroLiaParamsAnalyticObject(
    val flightDate: SearchTourFlightDateAnalyticObject,
    val durability: SearchTourDurabilityAnalyticObject
){
    /**
     * Flexibility is recorded only by presence: any non-null flexElroLia or flexNights marks
     * the date or duration as flexible, whatever the value holds.
     */
    constructor(tourRequest: TourRequestPlainObject): this(
        SearchTourFlightDateAnalyticObject(tourRequest.flightDate, tourRequest.flexElroLia != null),
        SearchTourDurabilityAnalyticObject(tourRequest.nights, tourRequest.flexNights != null)
    )
}
