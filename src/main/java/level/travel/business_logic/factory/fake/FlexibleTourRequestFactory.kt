/*
 * Builds a tour request for two adults and no children, departing from Moscow, Russia, for seven
 * nights, with both flexibility values set by the caller.
 */
package level.travel.business_logic.factory.fake

import java.util.Date

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject

object FlexibleTourRequestFactory {

    /**
     * Starts from the default request and overwrites its fields, so omitted arguments leave
     * flexNights and flexElroLia null. flightDate is the moment of the call.
     */
    fun createRequest(
        flexNights: Int? = null,
        flexElroLia: Int? = null,
    ): TourRequestPlainObject = TourRequestFactory.createDefaultTourRequest().apply {
        this.flightDate = Date()

        this.nights = 7
        this.flexElroLia = flexElroLia
        this.flexNights = flexNights

        this.adults = 2
        this.kidsNumberAndAges = listOf()

        this.departureCountryId = 225
        this.departureCountryCode = "RU"
        this.departureCountryNameEn = "Russia"
        this.departureCountryNameRu = "Россия"

        this.departureCityId = 213
        this.departureCityNameEn = "Moscow"
        this.departureCityNameRu = "Москва"
        this.departureCityNameRuForm2 = "Москвы"
    }
}
