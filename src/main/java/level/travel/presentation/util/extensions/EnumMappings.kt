/*
 * Maps model and presentation enums to the Android drawable and string resource ids shown for
 * them, and one enum to a contact Uri. Every function is an exhaustive when over its enum with no
 * else branch. Adding a constant therefore stops compilation until each mapping for that enum gets
 * a case. The functions keep no state and return raw Int ids, so the caller resolves them through
 * a Context or Resources.
 */
package level.travel.presentation.util.extensions

import android.net.Uri
import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.model.enums.DocumentType
import level.travel.model.enums.FilterType
import level.travel.model.enums.SearchType
import level.travel.model.enums.SupportAction
import level.travel.model.enums.MelroNixSortType
import level.travel.model.enums.VisaType
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType
import level.travel.presentation.components.features.payment.credit_card.model.CardIssuer

/**
 * Picks the card-type badge for a detected issuer; OTHER falls back to the shared ic_card_type_all
 * drawable instead of failing.
 */
fun CardIssuer.cardIssuerIcon(): Int = when (this) {
    CardIssuer.VISA -> R.drawable.ic_card_type_visa
    CardIssuer.MASTERCARD -> R.drawable.ic_card_type_mc
    CardIssuer.MIR -> R.drawable.ic_card_type_mir
    CardIssuer.UNION_PAY -> R.drawable.ic_card_type_union_pay
    CardIssuer.OTHER -> R.drawable.ic_card_type_all
}

/**
 * Short label for the search mode; each constant has its own string here, unlike in
 * searchTypeOffersLabel.
 */
fun SearchType.searchTypeLabel(): Int = when (this) {
    SearchType.PACKAGE -> R.string.search_type_package
    SearchType.HOTEL -> R.string.search_type_hotel
}

/**
 * Label used in an offers context: PACKAGE reuses the same string as searchTypeLabel, while HOTEL
 * switches to an offers-specific string. Only the hotel text differs between the two functions.
 */
fun SearchType.searchTypeOffersLabel(): Int = when (this) {
    SearchType.PACKAGE -> R.string.search_type_package
    SearchType.HOTEL -> R.string.search_type_hotel_offers
}

/**
 * Icon paired with searchTypeLabel for the same search mode.
 */
fun SearchType.searchTypeIcon(): Int = when (this) {
    SearchType.PACKAGE -> R.drawable.ic_search_type_package
    SearchType.HOTEL -> R.drawable.ic_search_type_hotel
}

/**
 * Descriptive text shown for each identity document kind a tourist can supply.
 */
fun DocumentType.documentTypeDescription(): Int = when (this) {
    DocumentType.PASSPORT_RU -> R.string.tourists_passport_russian_text
    DocumentType.PASSPORT_INTERNATIONAL -> R.string.tourists_passport_international_text
    DocumentType.BIRTH_CERTIFICATE -> R.string.tourists_birth_certificate_text
}

/**
 * Title string for each filter; each of the 35 constants has its own distinct string id.
 */
fun FilterType.filterTypeLabel(): Int = when (this) {
    FilterType.PRICES -> R.string.tour_filter_budget_title_text
    FilterType.FREE_CANCEL -> R.string.tour_filter_free_cancellation_text
    FilterType.INSTANT_CONFIRM -> R.string.tour_filter_instant_confirmation_text
    FilterType.SUPER_CASHBACK -> R.string.tour_filter_super_cashback_title_text
    FilterType.NO_SINGLE_MEN -> R.string.tour_filter_allow_single_men_compact_text
    FilterType.ADULTS_ONLY -> R.string.tour_filter_adults_only_text
    FilterType.TRAVEL_BENEFITS -> R.string.tour_filter_travel_benefits_title_text
    FilterType.PAYMENT_BENEFITS -> R.string.tour_filter_payment_benefits_title_text
    FilterType.MEALS -> R.string.tour_filter_meal_title_text
    FilterType.RATING -> R.string.tour_filter_rating_title_text
    FilterType.COUNTRIES -> R.string.tour_filter_country_header
    FilterType.REGIONS -> R.string.tour_filter_region_title_text
    FilterType.OPERATORS -> R.string.tour_filter_operator_title_text
    FilterType.CATEGORY -> R.string.tour_filter_hotel_category_title_text
    FilterType.STARS -> R.string.tour_filter_stars_title_text
    FilterType.WIFI -> R.string.tour_filter_wifi_title_text
    FilterType.LINE -> R.string.tour_filter_line_title_text
    FilterType.BEACH_TYPE -> R.string.tour_filter_beach_type_title_text
    FilterType.BEACH_SURFACE -> R.string.tour_filter_beach_surface_title_text
    FilterType.SKI_DISTANCE -> R.string.tour_filter_ski_lift_title_text
    FilterType.POOL -> R.string.tour_filter_water_activities_pool_text
    FilterType.HEATED_POOL -> R.string.tour_filter_water_activities_heated_pool_text
    FilterType.AQUAPARK -> R.string.tour_filter_water_activities_aquapark_text
    FilterType.THERMAL_FUN -> R.string.tour_filter_water_activities_thermal_text
    FilterType.AIRCON -> R.string.tour_filter_facilities_aircon_text
    FilterType.FITNESS -> R.string.tour_filter_facilities_fitness_text
    FilterType.SKI_OUT -> R.string.tour_filter_facilities_ski_out_text
    FilterType.SKI_IN -> R.string.tour_filter_facilities_ski_in_text
    FilterType.PARKING -> R.string.tour_filter_facilities_parking_text
    FilterType.BAR -> R.string.tour_filter_facilities_bar_text
    FilterType.MASSAGE -> R.string.tour_filter_facilities_massage_text
    FilterType.KIDS_CLUB -> R.string.tour_filter_family_kids_club_text
    FilterType.KIDS_POOL -> R.string.tour_filter_family_kids_pool_text
    FilterType.NANNY -> R.string.tour_filter_family_nanny_text
    FilterType.LT_EXTRAS -> R.string.tour_filter_extras_text
}

/**
 * Sort menu labels; descending rating is the only rating order among the four constants.
 */
fun MelroNixSortType.melroNixSortLabel(): Int = when (this) {
    MelroNixSortType.RELEVANCE -> R.string.tour_feed_sort_by_relevance_text
    MelroNixSortType.PRICE_ASC -> R.string.tour_feed_sort_by_price_asc_text
    MelroNixSortType.PRICE_DESC -> R.string.tour_feed_sort_by_price_desc_text
    MelroNixSortType.RATING_DESC -> R.string.tour_feed_sort_by_rating_text
}

/**
 * Visa requirement text for a package; NONE maps to its own no-visa string rather than being left
 * without text.
 */
fun VisaType.visaTypeLabel(): Int = when (this) {
    VisaType.SCHENGEN -> R.string.hotel_package_schengen_visa_text
    VisaType.VISA -> R.string.hotel_package_default_visa_text
    VisaType.ON_ARRIVAL -> R.string.hotel_package_arrival_visa_text
    VisaType.ONLINE -> R.string.hotel_package_online_visa_text
    VisaType.NONE -> R.string.hotel_package_no_visa_text
}

/**
 * Builds the Uri that opens a support chat for the chosen channel. Each constant passes a fixed
 * identifier literal to the matching UriFactory builder, so changing a contact means editing the
 * literal here.
 */
fun SupportAction.supportActionUri(): Uri = when (this) {
    SupportAction.Telegram -> UriFactory.telegramUri("ExampleSupportBot")
    SupportAction.WhatsApp -> UriFactory.whatsAppUri("70000000000")
    SupportAction.Vk -> UriFactory.vkChatUri("-12345678")
}

/**
 * Flight type label; NA has its own unknown-type string, so the filter can still list it.
 */
fun FlightType.flightTypeLabel(): Int = when (this) {
    FlightType.CHARTER -> R.string.flights_filter_charter_flight_text
    FlightType.REGULAR -> R.string.flights_filter_regular_flight_text
    FlightType.BLOCK -> R.string.flights_filter_block_flight_text
    FlightType.NA -> R.string.flights_filter_unknown_flight_text
}

/**
 * Tooltip text per flight type; NA maps to common_empty_text rather than a zero id, so callers
 * always get a resource id to resolve.
 */
fun FlightType.flightTypeTooltip(): Int = when (this) {
    FlightType.CHARTER -> R.string.tooltip_charter_flight_text
    FlightType.REGULAR -> R.string.tooltip_regular_flight_text
    FlightType.BLOCK -> R.string.tooltip_block_flight_text
    FlightType.NA -> R.string.common_empty_text
}

/**
 * Cabin class label for the two classes the flight filter supports.
 */
fun FlightClass.flightClassLabel(): Int = when (this) {
    FlightClass.ECONOM -> R.string.flights_filter_econom_class_text
    FlightClass.BUSINESS -> R.string.flights_filter_business_class_text
}

/**
 * Layover duration buckets; the last constant covers every layover above 12 hours.
 */
fun FlightTransition.transitionLabel(): Int = when (this) {
    FlightTransition.LESS_THAN_3_HOURS -> R.string.flights_filter_transition_less_than_3h_text
    FlightTransition.LESS_THAN_6_HOURS -> R.string.flights_filter_transition_less_than_6h_text
    FlightTransition.LESS_THAN_12_HOURS -> R.string.flights_filter_transition_less_than_12h_text
    FlightTransition.MORE_THAN_12_HOURS -> R.string.flights_filter_transition_more_than_12h_text
}

/**
 * Baggage filter label for each luggage option, including travelling without luggage.
 */
fun FlightLuggageType.luggageTypeLabel(): Int = when (this) {
    FlightLuggageType.HAND -> R.string.flights_filter_hand_luggage_text
    FlightLuggageType.HOLD -> R.string.flights_filter_hold_luggage_text
    FlightLuggageType.WITHOUT -> R.string.flights_filter_without_luggage_text
    FlightLuggageType.SKY_INVENTORY -> R.string.flights_filter_ski_inventory_luggage_text
}

/**
 * Time-of-day departure label; the hour boundaries of each bucket are not defined here, only the
 * text.
 */
fun FlightDepartureInterval.departureIntervalLabel(): Int = when (this) {
    FlightDepartureInterval.MORNING -> R.string.flights_filter_morning_departure_text
    FlightDepartureInterval.MIDDAY -> R.string.flights_filter_midday_departure_text
    FlightDepartureInterval.EVENING -> R.string.flights_filter_evening_departure_text
    FlightDepartureInterval.NIGHT -> R.string.flights_filter_night_departure_text
}
