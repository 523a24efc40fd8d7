/*
 * Holds every parameter of one tour search as mutable properties. These cover the start and end
 * dates, each with a from and to bound, and the search type. They also hold destination and
 * departure places by id and by localized name, a background image and the travellers. The
 * companion object gives each property a snake_case string key, plus one name for the whole
 * record, so code can refer to fields by key without repeating literals.
 */
package level.travel.model.room_object

import java.util.Date
import level.travel.model.enums.SearchType

/**
 * The dates, searchType, adults and both destination country names cannot be null. Every place id,
 * every other place name, the image and kids may be null.
 */
class SearchRequestRoomObject(
        var startDate: Date,
        var startDateFrom: Date,
        var startDateTo: Date,
        var endDate: Date,
        var endDateFrom: Date,
        var endDateTo: Date,
        var searchType: SearchType,
        var destinationCountryId: Int?,
        var destinationRegionId: Int?,
        var destinationHotelId: Int?,
        var destinationHotelNameRu: String?,
        var departureCountryId: Int?,
        var departureCityId: Int?,
        var departureCityNameRu: String?,
        var departureCityNameRuForm2: String?,
        var departureCityNameEn: String?,
        var destinationCountryNameRu: String,
        var destinationCountryNameEn: String,
        var destinationRegionNameRu: String?,
        var destinationMetaregionName: String?,
        var destinationMetaregionId: Int?,
        var countryBackgroundImage: String?,
        var adults: Int,
        var kids: List<Int>?

) {

    /**
     * id is outside the constructor, so every new instance starts at 0 until something assigns it.
     */
    var id = 0

    companion object {
        /**
         * Names the record as a whole, separate from the per-field keys below.
         */
        const val SEARCH_REQUEST_ROOM_OBJECT = "search_request_room_object"

        const val ID = "id"

        /**
         * Each key is the snake_case form of its property name, so renaming a property means
         * updating its key too.
         */
        const val START_DATE = "start_date"
        const val START_DATE_FROM = "start_date_from"
        const val START_DATE_TO = "start_date_to"

        const val END_DATE = "end_date"
        const val END_DATE_FROM = "end_date_from"
        const val END_DATE_TO = "end_date_to"

        const val SEARCH_TYPE = "search_type"

        // Destination country
        const val DESTINATION_COUNTY_ID = "destination_country_id"
        const val DESTINATION_COUNTY_NAME_RU = "destination_country_name_ru"
        const val DESTINATION_COUNTY_NAME_EN = "destination_country_name_en"

        // Destination region
        const val DESTINATION_REGION_ID = "destination_region_id"
        const val DESTINATION_REGION_NAME_RU = "destination_region_name_ru"

        // Destination hotel
        const val DESTINATION_HOTEL_ID = "destination_hotel_id"
        const val DESTINATION_HOTEL_NAME_RU = "destination_hotel_name_ru"

        // Departure country
        const val DEPARTURE_COUNTY_ID = "departure_country_id"

        // Departure city
        const val DEPARTURE_CITY_NAME_RU = "departure_city_name_ru"
        const val DEPARTURE_CITY_NAME_RU_FORM_2 = "departure_city_name_ru_form_2"
        const val DEPARTURE_CITY_NAME_EN = "departure_city_name_en"
        const val DEPARTURE_CITY_ID = "departure_city_id"

        // Destination Metaregion
        const val DESTINATION_METAREGION_NAME = "destination_metaregion_name"
        const val DESTINATION_METAREGION_ID = "destination_metaregion_id"

        const val COUNTRY_BACKGROUND_IMAGE = "country_background_image"

        const val ADULTS = "adults"
        /**
         * kids is a List, so this one key stands for the whole list.
         */
        const val KIDS = "kids"
    }
}
