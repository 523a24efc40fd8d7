/*
 * Holds fixed string constants, most of them lower-case snake_case keys, grouped into nested
 * objects that act only as namespaces, so the same text such as id or price can sit in many groups
 * without clashing. There is no logic, shared state or call order: callers read a value as
 * LTModelConstants.Group.name. Every entry is a const val, so the compiler copies the literal into
 * each place that uses it, and a changed value reaches that code only once it is recompiled. Some
 * groups hold the same value under different names, or the same name with different values, so
 * choose the group by what is being handled, not by the constant name alone.
 */
package level.travel.model

/**
 * Файл со всеми константами, связанными с моделью LT.
 */
class LTModelConstants {

    /**
     * Nested objects are singletons reached through the outer class name, so reading these needs
     * no LTModelConstants instance; the outer class holds nothing else. cashbackIdentifier and
     * bonusCount here hold the same text as the members of those names in HotelOffer and Bonuses,
     * so reading one of these keys through a different one of those groups gives the same string.
     */
    object GroupedHotel {

        const val hotel = "hotel"
        const val adjacentTours = "adjacent_tours"
        const val availability = "availability"
        const val labels = "labels"
        const val destination = "destination"
        const val minPrice = "min_price"
        const val minPriceNights = "min_price_nights"
        const val departure = "departure"
        const val tourId = "tour_id"
        const val surcharge = "surcharge"
        const val dates = "dates"
        const val extras = "extras"
        const val penalty = "penalty"
        const val cashbackIdentifier = "cashback_identifier"
        const val bonusCount = "bonus_count"
        const val cancellationPolicy = "cancellation_policy"
        const val penalizedFilters = "penalized_filters"

    }

    /**
     * filteredHotels and filteredResults are two distinct keys that share the filtered_ prefix.
     * hotelsCount holds hotels_count, while Common.hotelCount holds hotel_count without the s, so
     * the two count constants are not interchangeable.
     */
    object GroupedHotelResponse {

        const val hotels = "hotels"
        const val sortBy = "sort_by"
        const val status = "status"
        const val hotelsCount = "hotels_count"
        const val filters = "filters"
        const val filteredHotels = "filtered_hotels"
        const val filteredResults = "filtered_results"
        const val statistics = "statistics"
        const val enriched = "enriched"
        const val goExtVersion = "go_ext_version"

    }

    /**
     * availability, extras, labels, cancellationPolicy, cashbackIdentifier and bonusCount repeat
     * the values of the GroupedHotel members of the same names. The rest of the group mixes price,
     * operator, hotel and location keys.
     */
    object HotelOffer {

        const val nightsCount = "nights_count"
        const val startDate = "start_date"
        const val arrivalDate = "arrival_date"
        const val price = "price"
        const val pricePerNight = "price_per_night"
        const val priceBonus = "price_bonus"
        const val availability = "availability"
        const val fuelCharge = "fuel_charge"
        const val extras = "extras"
        const val labels = "labels"
        const val warnings = "warnings"
        const val confirmabilityIndex = "confirmability_index"
        const val cancellationPolicy = "cancellation_policy"
        const val cashbackIdentifier = "cashback_identifier"
        const val bonusCount = "bonus_count"
        const val miscData = "misc_data"
        const val ltExtras = "lt_extras"
        const val link = "link"
        /**
         * The constant reads pension but its value is pansion. Package.pension and
         * ClientOrderPackagePlainObject.pensionId hold that same text, so a text search for this
         * key must use the value, not the constant name.
         */
        const val pension = "pansion"
        const val retailBookingUrl = "retail_booking_url"
        const val operatorId = "operator_id"
        const val operatorName = "operator_name"
        const val operatorLogo = "operator_logo"
        const val roomType = "room_type"
        const val originalRoomType = "original_room_type"
        const val hotelId = "hotel_id"
        const val hotelName = "hotel_name"
        const val operatorHotelId = "operator_hotel_id"
        const val countryTo = "country_to"
        const val regionName = "region_name"
        const val stars = "stars"
        const val cityTo = "city_to"
        const val cityFrom = "city_from"
        /**
         * net_price is also held by Package.netPrice and ClientOrderPackagePlainObject.netPrice.
         */
        const val netPrice = "net_price"
        const val staytypeDescription = "staytype_description"
        const val id = "id"

    }

    /**
     * Names and values do not follow one pattern here: bonusAbsolut holds bonuses_absolut with a
     * plural first word, and fuelFreeRelativeBonuses holds fuelfree_bonuses_relative with the
     * words in another order, so a key cannot be derived from its constant name.
     */
    object Bonuses {

        const val bonusTotal = "bonus_total"
        const val bonusAbsolut = "bonuses_absolut"
        const val cashbackIdentifier = "cashback_identifier"
        const val bonusMultiplier = "bonus_multiplier"
        const val bonusCount = "bonus_count"
        const val fuelFreeRelativeBonuses = "fuelfree_bonuses_relative"

    }

    /**
     * fullSize holds full_size, which is not the same text as RoomImage.full, which holds just
     * full.
     */
    object Image {

        const val preview = "preview"
        const val fullSize = "full_size"

    }

    /**
     * srcSet holds the all-lower-case srcset, as AirlineLogo.srcSet does; versions is found in
     * this group and no other.
     */
    object OperatorLogo {

        const val srcSet = "srcset"
        const val src = "src"
        const val versions = "versions"

    }

    /**
     * The object is named GroupHotelResponseStatistics, which is not GroupedHotelResponse with a
     * suffix, so references must use this exact spelling. Its two keys share the shown_ prefix and
     * differ only in min or max.
     */
    object GroupHotelResponseStatistics {

        const val shownMinPrice = "shown_min_price"
        const val shownMaxPrice = "shown_max_price"
    }

    /**
     * Every value here starts with filter_, and for every constant name this group shares with
     * GroupedHotelFilters the value is that group's value with filter_ in front; for example
     * kidsClub is filter_kids_club here and kids_club there, and thermal is filter_thermal_fun and
     * thermal_fun. The lists are not mirrors: this group has hotelName, priceMin and priceMax,
     * while GroupedHotelFilters has hotelType and prices. Nothing links the two, so a key added to
     * one is not added to the other.
     */
    object GroupedHotelFiltersRequest {

        const val beachType = "filter_beach_type"
        const val beachSurface = "filter_beach_surface"
        const val thermal = "filter_thermal_fun"
        const val hotelName = "filter_hotel_name"
        const val fitness = "filter_fitness"
        const val kidsClub = "filter_kids_club"
        const val kidsMenu = "filter_kids_menu"
        const val heatedPool = "filter_heated_pool"
        const val paymentBenefits = "filter_payment_benefits"
        const val travelBenefits = "filter_travel_benefits"
        const val pool = "filter_pool"
        const val operators = "filter_operators"
        const val wifi = "filter_wifi"
        const val massage = "filter_massage"
        /**
         * priceMin and priceMax are two separate keys here, while GroupedHotelFilters has the
         * single prices key in their place.
         */
        const val priceMin = "filter_price_min"
        const val freeCancel = "filter_free_cancel"
        const val priceMax = "filter_price_max"
        const val kidsPool = "filter_kids_pool"
        const val category = "filter_category"
        const val parking = "filter_parking"
        const val rating = "filter_rating"
        const val skiOut = "filter_ski_out"
        const val line = "filter_line"
        const val skiDistance = "filter_ski_distance"
        const val stars = "filter_stars"
        const val countries = "filter_countries"
        const val skiIn = "filter_ski_in"
        const val bar = "filter_bar"
        const val noSingleMen = "filter_no_single_men"
        const val regions = "filter_regions"
        const val meals = "filter_meals"
        const val instantConfirm = "filter_instant_confirm"
        const val aircon = "filter_aircon"
        const val adultsOnly = "filter_adults_only"
        const val superCashback = "filter_super_cashback"
        const val nanny = "filter_nanny"
        const val aquapark = "filter_aquapark"
        const val ltExtras = "filter_lt_extras"

    }

    /**
     * Values here carry no prefix; each is the matching GroupedHotelFiltersRequest value with
     * filter_ removed, for the names both groups share.
     */
    object GroupedHotelFilters {

        const val beachType = "beach_type"
        const val beachSurface = "beach_surface"
        const val thermal = "thermal_fun"
        const val hotelType = "hotel_type"
        const val fitness = "fitness"
        const val kidsClub = "kids_club"
        const val kidsMenu = "kids_menu"
        const val heatedPool = "heated_pool"
        const val paymentBenefits = "payment_benefits"
        const val travelBenefits = "travel_benefits"
        const val pool = "pool"
        const val operators = "operators"
        /**
         * Features.wifi holds wi_fi with an underscore, so this wifi and that one are different
         * strings under the same constant name.
         */
        const val wifi = "wifi"
        const val massage = "massage"
        const val prices = "prices"
        const val freeCancel = "free_cancel"
        const val kidsPool = "kids_pool"
        const val category = "category"
        const val parking = "parking"
        const val rating = "rating"
        const val skiOut = "ski_out"
        const val line = "line"
        const val skiDistance = "ski_distance"
        const val stars = "stars"
        const val countries = "countries"
        const val skiIn = "ski_in"
        const val bar = "bar"
        const val noSingleMen = "no_single_men"
        const val regions = "regions"
        const val meals = "meals"
        const val instantConfirm = "instant_confirm"
        const val aircon = "aircon"
        const val adultsOnly = "adults_only"
        const val superCashback = "super_cashback"
        const val nanny = "nanny"
        const val aquapark = "aquapark"
        const val ltExtras = "lt_extras"

    }

    /**
     * nameRuForm1, nameRuForm2 and nameRuForm3 are three further keys beside name_ru, and City
     * holds the same three values. x800x620 and thumb repeat the PlaceImages values of the same
     * names.
     */
    object Country {
        const val id = "id"
        const val iso2 = "iso2"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val nameRuForm1 = "name_ru_form1"
        const val nameRuForm2 = "name_ru_form2"
        const val nameRuForm3 = "name_ru_form3"
        /**
         * The constant carries an is prefix but the value is just active, the same text as
         * LTExtra.active, whereas Client.isActive holds is_active.
         */
        const val isActive = "active"
        const val priority = "priority"
        const val passportFormat = "passport_format"
        /**
         * The constant name and its value top_image_url share no words, so the key cannot be found
         * by searching for the name.
         */
        const val popularCountryImageUrl = "top_image_url"
        const val x800x620 = "x800x620"
        const val thumb = "thumb"
        const val restType = "rest_type"
    }

    object City {
        const val id = "id"
        const val countryId = "country_id"
        const val countryName = "country_name"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val nameRuForm2 = "name_ru_form2"
        const val nameRuForm1 = "name_ru_form1"
        const val nameRuForm3 = "name_ru_form3"
        const val iata = "iata"
        const val closed = "closed"
        const val prioritized = "prioritized"
        const val priority = "priority"
        const val iso2 = "iso2"
        /**
         * The value is departure, the same text as GroupedHotel.departure, Package.departure and
         * the departure members of the flight direction groups.
         */
        const val isDeparture = "departure"
        /**
         * visaType holds visa_type_info, a longer key than the name suggests.
         */
        const val visaType = "visa_type_info"
    }

    /**
     * Departure and Region hold the same three values, and SearchHotelCity holds two of them. They
     * stay separate objects, so changing a value in one does not change the others.
     */
    object Departure {
        const val id = "id"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
    }

    object Region {
        const val id = "id"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
    }

    /**
     * RegionFilter and FoodType share min_price and description; RegionFilter adds rest_type, the
     * same text as Country.restType, and FoodType adds id.
     */
    object RegionFilter {
        const val minPrice = "min_price"
        const val restType = "rest_type"
        const val description = "description"
    }

    object FoodType {
        const val id = "id"
        const val minPrice = "min_price"
        const val description = "description"
    }

    object AirlineLogo {
        const val src = "src"
        const val srcSet = "srcset"
    }

    object Airline {
        const val id = "id"
        const val name = "name"
        const val logo = "logo"
        const val warning = "warning"
    }

    /**
     * enable is also held by PaymentMethod.enable; clientBonusScore holds client_bonus_score,
     * which is not the bonus_score of Client and ClientResponse.
     */
    object DiscountType {
        const val type = "type"
        const val label = "label"
        const val enable = "enable"
        const val clientBonusScore = "client_bonus_score"
    }

    /**
     * The single value is status, the same text as SearchEnqueue.searchStatuses,
     * GroupedHotelResponse.status and PaymentResponse.status, while ClientOrder.status holds
     * status_for_client.
     */
    object SearchStatus {
        const val searchStatuses = "status"
    }

    /**
     * Paging, sorting, route, party size and auth keys all sit in this one group. sortBy holds
     * sort_by, the same text as GroupedHotelResponse.sortBy.
     */
    object SearchEnqueue {
        const val requestId = "request_id"
        const val pageLimit = "page_limit"
        const val pageNumber = "page_number"
        const val sortBy = "sort_by"
        const val searchParams = "search_params"
        const val fromCountry = "from_country"
        const val toCountry = "to_country"
        const val fromCity = "from_city"
        const val toCity = "to_city"
        /**
         * Named startData, yet the value is start_date, the same text as the startDate constants
         * in HotelOffer, Package, WishListSearchParams and HotelPackageDatesInfo.
         */
        const val startData = "start_date"
        const val adults = "adults"
        const val nights = "nights"
        const val flexDates = "flex_dates"
        const val kids = "kids"
        /**
         * auth_token is also held by Client.authToken.
         */
        const val authToken = "auth_token"
        const val ccxUuid = "ccx_uuid"
        const val from = "from"
        const val showSize = "show_size"
        const val mobileAppRoomOffers = "mobile_app_room_offers"
        /**
         * searchStatuses repeats SearchStatus.searchStatuses; both hold status.
         */
        const val searchStatuses = "status"
        const val searchType = "search_type"
        const val hotelIds = "hotel_ids"
    }

    /**
     * citizenships sits beside the per-item keys id, iso2, name_ru, name_en and passport_format,
     * which repeat Country's values for those names. TouristNationality holds the same item keys
     * except passport_format.
     */
    object Citizenship {
        const val citizenships = "citizenships"
        const val id = "id"
        const val iso2 = "iso2"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val passportFormat = "passport_format"
    }

    object TouristNationality {
        const val id = "id"
        const val iso2 = "iso2"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
    }

    /**
     * orderWeight holds order_weight; priceId holds price_id.
     */
    object PriceInfo {
        const val priceId = "price_id"
        const val title = "title"
        const val amount = "amount"
        const val orderWeight = "order_weight"
    }

    object ClientOrderDocumentPlainObject {
        const val title = "title"
        const val url = "url"
    }

    object ClientOrderExtraPlainObject {
        const val id = "id"
        const val name = "name"
        const val price = "price"
        const val codeName = "code_name"
    }

    /**
     * timeZone here and timezone in FlightDirection and FlightTransition hold the same text,
     * timezone, under differently cased constant names.
     */
    object ClientOrderFlightDetailsPlainObject {
        const val id = "id"
        const val name = "name"
        const val icao = "icao"
        const val code = "code"
        const val timeZone = "timezone"
    }

    object ClientCity {
        const val id = "id"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val nameRuForm2 = "name_ru_form2"
        const val iso2 = "iso2"
        const val code = "code"
    }

    /**
     * flightNumber holds flight_no, the same text as OrderFlightDirection.flightNo and
     * PackageFlightDirection.flightNumber. flightClass here holds flight_class, whereas
     * PackageFlightDirection.flightClass holds class.
     */
    object ClientOrderFlightPlainObject {
        const val id = "id"
        const val origin = "origin"
        const val destination = "destination"
        const val time = "time"
        const val timeDeparture = "time_departure"
        const val timeArrival = "time_arrival"
        const val flightNumber = "flight_no"
        const val airline = "airline"
        const val direct = "direct"
        const val flightType = "flight_type"
        const val flightClass = "flight_class"
        const val luggage = "luggage"
    }

    object ClientOrderHotelCityPlainObject {
        const val id = "id"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val country = "country"
    }

    /**
     * The passport keys here all share the passport_ prefix. nationalityId and nationality are
     * separate keys, as are visaService and visaNeeded.
     */
    object ClientOrderTouristPlainObject {
        const val id = "id"
        const val name = "name"
        const val surname = "surname"
        const val patronymic = "patronymic"
        const val phone = "phone"
        const val email = "email"
        const val birthday = "birthday"
        const val female = "female"
        const val nationalityId = "nationality_id"
        const val nationality = "nationality"
        const val passportPrefix = "passport_prefix"
        const val passportNumber = "passport_number"
        const val passportIssuer = "passport_issuer"
        const val passportIssuedOn = "passport_issued_on"
        const val passportExpiresOn = "passport_expires_on"
        const val visaService = "visa_service"
        const val visaNeeded = "visa_needed"
        const val docType = "doc_type"
    }

    /**
     * percent, from, to, min, max and segments are short generic words; from and to also appear in
     * SearchEnqueue, WishListSearchParams and WishListItemNights with the same text.
     */
    object PriceFilter {
        const val percent = "percent"
        const val to = "to"
        const val from = "from"
        const val min = "min"
        const val max = "max"
        const val segments = "segments"
    }

    /**
     * Unlike the other groups these are upper-case values, and sandPlusPebble holds a literal plus
     * sign. Kotlin string equality is case-sensitive by default, so a lower-case sand does not
     * equal sand here.
     */
    object BeachSurfaceNames {
        const val sand = "SAND"
        const val sandPlusPebble = "SAND+PEBBLE"
        const val platform = "PLATFORM"
        const val pebble = "PEBBLE"
        const val unknown = "UNKNOWN"
    }

    /**
     * badges, categories and goodToKnow drop the _list suffix that their values badge_list,
     * category_list and good_to_know_list carry. globalPopularity repeats
     * RatingBadgeData.globalPopularity.
     */
    object RatingFeatures {
        const val text = "text"
        const val badges = "badge_list"
        const val categories = "category_list"
        const val goodToKnow = "good_to_know_list"
        const val score = "score"
        const val scoreDescription = "score_description"
        const val globalPopularity = "global_popularity"
    }

    /**
     * hashsum is also held by PackageUpsaleOption.hashsum, and mandatory by OrderExtra.mandatory.
     * ltOnly holds lt_only; ltExtras elsewhere holds lt_extras, a different key.
     */
    object PackageExtra {
        const val id = "id"
        const val name = "name"
        const val selected = "selected"
        const val price = "price"
        const val codeName = "code_name"
        const val iconPath = "icon_path"
        const val ltOnly = "lt_only"
        const val hashsum = "hashsum"
        const val mandatory = "mandatory"
        const val tooltip = "tooltip"
        const val title = "title"
        const val description = "description"
    }

    /**
     * misc holds misc_data, the same text as HotelOffer.miscData and PackageActualize.misc.
     * cheapType and previousPrice repeat the Extras values of the same names.
     */
    object Package {
        const val tourId = "tour_id"
        const val archivedAt = "archived_at"
        const val misc = "misc_data"
        const val requestId = "request_id"
        /**
         * package is a hard keyword in Kotlin and cannot be a plain property name, so this group,
         * ClientOrder, OrderResponse and PackageActualize hold the package key under pkg.
         */
        const val pkg = "package"
        const val price = "price"
        const val nightsCount = "nights_count"
        const val startDate = "start_date"
        const val searchType = "search_type"
        const val adultsCount = "adults_count"
        const val kidsCount = "kids_count"
        const val hotel = "hotel"
        const val operatorId = "operator_id"
        const val roomType = "room_type"
        /**
         * tourOperator holds operator, the same text as ClientOrderPackagePlainObject.operator.
         */
        const val tourOperator = "operator"
        const val link = "link"
        const val arrivalDate = "arrival_date"
        const val kidsAges = "kids_ages"
        const val instantConfirm = "instant_confirm"
        const val fuelCharge = "fuel_charge"
        const val available = "available"
        /**
         * pansionOriginal keeps the pansion spelling of its value in its name, while pension and
         * pensionDescription further down do not; all three values begin with pansion.
         */
        const val pansionOriginal = "pansion_original"
        const val departure = "departure"
        const val pension = "pansion"
        const val pensionDescription = "pansion_description"
        const val searchRequest = "search_request"
        const val transfer = "transfer"
        const val medicalInsurance = "medical_insurance"
        const val manual = "manual"
        const val insurable = "insurable"
        const val netPrice = "net_price"
        const val ordered = "ordered"
        const val labels = "labels"
        const val availability = "availability"
        const val id = "id"
        const val extras = "extras"
        const val roomInfo = "room_info"
        const val datesInfo = "dates_info"
        const val previousPrice = "previous_price"
        const val cheapType = "cheap_type"
        const val cancellationPolicy = "cancellation_policy"
        const val notices = "notices"
    }

    /**
     * lat and long are plain keys here and in HotelRef, SearchHotel and Hotel; long is not a
     * Kotlin keyword, so it can be used as a property name.
     */
    object PackageHotel {
        const val id = "id"
        const val name = "name"
        const val stars = "stars"
        const val rating = "rating"
        const val city = "city"
        const val country = "country"
        const val countryCode = "country_code"
        const val region = "region"
        const val location = "location"
        const val lat = "lat"
        const val long = "long"
        const val images = "images"
        const val facts = "facts"
        const val visa = "visa"
    }

    /**
     * docPrice holds docs_price, with an s the name lacks.
     */
    object Visa {
        const val needed = "needed"
        const val type = "type"
        const val price = "price"
        const val docPrice = "docs_price"
        const val policy = "policy"
        const val rules = "rules"
        const val text = "text"
    }

    object Extras {
        const val cheap = "cheap"
        const val cheapType = "cheap_type"
        const val earlyBooking = "early_booking"
        const val highPriority = "high_priority"
        const val instantConfirm = "instant_confirm"
        const val previousPrice = "previous_price"
        const val suggested = "suggested"
        const val surcharge = "surcharge"
        const val cancellationPolicy = "cancellation_policy"
    }

    /**
     * gender here sits beside no female key, whereas ClientOrderTouristPlainObject has female and
     * no gender.
     */
    object TouristRequest {
        const val gender = "gender"
        const val name = "name"
        const val surname = "surname"
        const val patronymic = "patronymic"
        const val phone = "phone"
        const val birthday = "birthday"
        const val nationalityId = "nationality_id"
        const val passportNumber = "passport_number"
        const val passportIssuedOn = "passport_issued_on"
        const val passportExpiresOn = "passport_expires_on"
        const val visaService = "visa_service"
    }

    object TouristResponse {
        const val name = "name"
        const val surname = "surname"
        const val gender = "gender"
        const val birthday = "birthday"
        const val email = "email"
        const val phone = "phone"
        const val nationality = "nationality"
        /**
         * passport holds passportNumber in camelCase, while TouristRequest.passportNumber and
         * Tourist.passportNumber hold passport_number, so the two spellings of the passport number
         * are different strings.
         */
        const val passport = "passportNumber"
        const val passportIssuer = "passport_issuer"
        const val passportIssuedOn = "passport_issued_on"
        const val passportExpiresOn = "passport_expires_on"
    }

    /**
     * count, category_name, category_id, score, sentiment and relevance also appear in
     * RatingGoodToKnow with the same text.
     */
    object RatingCategory {
        const val count = "count"
        const val categoryName = "category_name"
        const val categoryId = "category_id"
        const val score = "score"
        const val sentiment = "sentiment"
        const val relevance = "relevance"
        const val testimonial = "testimonial"
    }

    object ClientOrderHotelPlainObject {
        const val id = "id"
        const val name = "name"
        const val place = "place"
        const val stars = "stars"
        const val image = "image"
    }

    /**
     * enableForToggle holds enable_for_toggle and altLabel holds alt_label, separate from enable
     * and label.
     */
    object PaymentMethod {
        const val description = "description"
        const val label = "label"
        const val altLabel = "alt_label"
        const val type = "type"
        const val primary = "primary"
        const val enable = "enable"
        const val leftToPay = "left_to_pay"
        const val group = "group"
        const val amount = "amount"
        const val enableForToggle = "enable_for_toggle"
        const val additionalData = "additional_data"
    }

    object ClientOrder {
        const val agreementDoc = "agreement_doc"
        const val flightPairId = "flight_pair_id"
        const val flights = "flights"
        const val hotel = "hotel"
        const val visaPrice = "visa_price"
        const val fuelCharge = "fuel_charge"
        const val payments = "payments"
        const val agreementLicense = "agreement_license"
        const val pin = "pin"
        const val coupon = "coupon"
        const val bonusesGranted = "bonuses_granted"
        const val id = "id"
        const val orders = "orders"
        /**
         * status, statusDescription and statusHeader hold status_for_client,
         * description_for_client and header_for_client, so the constant names do not mirror their
         * values.
         */
        const val status = "status_for_client"
        const val priceInfo = "price_info"
        const val tourists = "tourists"
        const val extras = "extras"
        const val statusDescription = "description_for_client"
        const val statusHeader = "header_for_client"
        const val state = "state"
        const val pkg = "package"
        const val attachments = "attachments"
        /**
         * remaining is a different key from OrderResponse.remainingAmount, which holds
         * remaining_amount.
         */
        const val remaining = "remaining"
        const val finalPrice = "final_price"
        const val order = "order"
        const val paid = "paid"
        const val bonuses = "bonuses"
        const val discountPrice = "discount_price"
        const val discountSum = "discount_sum"
        const val discountType = "discount_type"
        const val dalravelCredit = "dalravel_credit"
        const val paymentMethods = "payment_methods"
        const val fullPrice = "full_price"
        const val paymentOption = "payment_option"
        const val comment = "comment"
    }

    object Attachments {
        const val file = "file"
        const val mimeType = "mime_type"
    }

    object ClientExtra {
        const val countries = "countries"
        const val orders = "orders"
        const val tourists = "tourists"
    }

    object ClientResponse {
        const val name = "name"
        const val surname = "surname"
        const val phone = "phone"
        const val id = "id"
        const val bonusScore = "bonus_score"
        const val email = "email"
    }

    object Client {
        const val client = "client"
        const val authToken = "auth_token"
        const val advertisingMailAccepted = "advertising_mail_accepted"
        const val avatar = "avatar"
        const val bonusScore = "bonus_score"
        const val clientId = "client_id"
        /**
         * Referenced as currenPassword exactly as spelled, though the value is current_password.
         */
        const val currenPassword = "current_password"
        const val email = "email"
        const val extra = "extra"
        const val id = "id"
        /**
         * is_active here is a different key from Country.isActive, which holds active.
         */
        const val isActive = "is_active"
        const val name = "name"
        const val password = "password"
        const val passwordConfirmation = "password_confirmation"
        const val phone = "phone"
        const val provider = "provider"
        const val surname = "surname"
        const val token = "token"
        const val uid = "uid"
        const val unconfirmedEmail = "unconfirmed_email"
        const val unconfirmedPhone = "unconfirmed_phone"
        /**
         * wishlist_id is one word before _id, the same text as Auth.wishListId, while
         * WishList.wishListItemId holds wish_list_item_id with separate words.
         */
        const val wishListId = "wishlist_id"
    }

    object OrderFlightDirection {
        const val time = "time"
        const val airline = "airline"
        const val destination = "destination"
        const val direct = "direct"
        const val flightNo = "flight_no"
        const val origin = "origin"
        const val departure = "departure"
        const val arrival = "arrival"
        const val id = "id"
    }

    /**
     * remainingAmount, paidAmount and paymentAmount are three distinct keys. The pkg constant
     * holds package for the reason given at Package.
     */
    object OrderResponse {
        const val tourists = "tourists"
        const val orderExtras = "order_extras"
        const val extrasPrice = "extras_price"
        const val updatedAt = "updated_at"
        const val persisted = "persisted"
        const val insurancePrice = "insurance_price"
        const val bonuses = "bonuses"
        const val price = "price"
        const val id = "id"
        const val client = "client"
        const val remainingAmount = "remaining_amount"
        const val flights = "flights"
        const val pkg = "package"
        const val paymentMethods = "payment_methods"
        const val state = "state"
        const val secretStamp = "secret_stamp"
        const val createdAt = "created_at"
        const val isPaid = "is_paid"
        const val priceInfo = "price_info"
        const val paidAmount = "paid_amount"
        const val bonusesGranted = "bonuses_granted"
        const val attachments = "attachments"
        const val paymentAmount = "payment_amount"
        const val discountPrice = "discount_price"
        const val discountType = "discount_type"
        const val coupon = "coupon"
        const val discountMethods = "discount_methods"
        const val paymentOption = "payment_option"
        const val fullPrice = "full_price"
        const val visaPrice = "visa_price"
    }

    object OrderExtra {
        const val name = "name"
        const val mandatory = "mandatory"
        const val price = "price"
        const val codeName = "code_name"
    }

    object Order {
        const val tourists = "tourists"
        const val packageId = "package_id"
        const val client = "client"
        const val flightPairId = "flight_pair_id"
        const val aflt = "aflt"
        /**
         * Referenced in Kotlin as aflt_link, matching its value, unlike the camelCase names used
         * for couponCode or bookingId in this group.
         */
        const val aflt_link = "aflt_link"
        const val couponCode = "coupon_code"
        const val bookingId = "booking_id"
        const val paymentOption = "payment_option"
        const val source = "source"
        const val selectedExtras = "selected_extras"
        const val insuranceType = "insurance_type"
        const val loyaltyCard = "loyalty_card"
        const val loyaltyCardType = "loyalty_card_type"
        const val comment = "comment"
        const val bonusesGranted = "bonuses_granted"
    }

    /**
     * MD here and in Payment3dsRedirect differs only in case from Payment3ds.md, and PaReq here
     * differs only in case from Payment3ds.pareq; under Kotlin's default case-sensitive comparison
     * they are unequal strings.
     */
    object Payment3dsRequest {
        const val paReq = "PaReq"
        const val md = "MD"
        const val termUrl = "TermUrl"
    }

    object Payment3dsRedirect {
        const val md = "MD"
        const val paRes = "PaRes"
    }

    /**
     * pensionId holds pansion, with no id suffix in the value, the same text as Package.pension.
     */
    object ClientOrderPackagePlainObject {
        const val id = "id"
        const val pensionDescription = "pansion_description"
        const val roomType = "room_type"
        const val nightsCount = "nights_count"
        const val medicalInsurance = "medical_insurance"
        const val transfer = "transfer"
        const val startDate = "start_date"
        const val searchType = "search_type"
        const val fuelCharge = "fuel_charge"
        const val adultsCount = "adults_count"
        const val kidsCount = "kids_count"
        const val transferTo = "transfer_to"
        const val operator = "operator"
        const val transferBack = "transfer_back"
        const val netPrice = "net_price"
        const val datesInfo = "dates_info"
        const val pensionId = "pansion"
        const val endDate = "end_date"
        const val originalNights = "original_nights"
    }

    /**
     * startDate, endDate, nightsCount and originalNights repeat the values of
     * ClientOrderPackagePlainObject; checkIn, checkOut and nightsShift are found only here.
     */
    object HotelPackageDatesInfo {
        const val startDate = "start_date"
        const val checkIn = "check_in"
        const val checkOut = "check_out"
        const val endDate = "end_date"
        const val nightsCount = "nights_count"
        const val originalNights = "original_nights"
        const val nightsShift = "nights_shift"
    }

    object Pension {
        const val id = "id"
        const val name = "name"
        const val description = "description"
        const val originalName = "original_name"
    }

    /**
     * rotten is also held by WishListItem.rotten.
     */
    object PackageActualize {
        const val pkg = "package"
        const val misc = "misc_data"
        const val flightOptions = "flight_options"
        const val rotten = "rotten"
    }

    object OrderFlight {
        const val to = "to"
        const val back = "back"
    }

    object WishList {
        const val id = "id"
        const val packageId = "package_id"
        const val hotelId = "hotel_id"
        const val wishListItemId = "wish_list_item_id"
        const val price = "price"
        const val type = "type"
        const val wish = "wish"
        const val requestId = "request_id"
    }

    object WishListResponse {
        const val contents = "contents"
        const val item = "item"
    }

    /**
     * errors and error are separate keys that differ only by the trailing s. hotelCount holds
     * hotel_count, unlike GroupedHotelResponse.hotelsCount.
     */
    object Common {
        const val name = "name"
        const val id = "id"
        const val disabled = "disabled"
        const val success = "success"
        const val errors = "errors"
        const val error = "error"
        const val minPrice = "min_price"
        const val hotelCount = "hotel_count"
        const val selected = "selected"
    }

    object SearchHotelCity {
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
    }

    object SearchHotel {
        const val city = "city"
        const val features = "features"
        const val link = "link"
        const val name = "name"
        const val id = "id"
        const val images = "images"
        const val rating = "rating"
        const val stars = "stars"
        const val lat = "lat"
        const val long = "long"
    }

    object Auth {
        const val token = "token"
        const val login = "login"
        const val wishListId = "wishlist_id"
        const val password = "password"
        const val provider = "provider"
    }

    object WishListSearchParams {
        const val query = "query"
        const val options = "options"
        const val from = "from"
        const val adults = "adults"
        const val kids = "kids"
        const val to = "to"
        const val stars = "stars"
        const val nights = "nights"
        const val searchType = "search_type"
        const val startDate = "start_date"
        const val endDate = "end_date"
    }

    object WishListCityCountrySearchParams {
        const val city = "city"
        const val country = "country"
    }

    object Tourist {
        const val name = "name"
        const val gender = "gender"
        const val passportExpiresOn = "passport_expires_on"
        const val birthday = "birthday"
        const val passportNumber = "passport_number"
        const val nationalityId = "nationality_id"
        const val surname = "surname"
        const val visaNeeded = "visa_needed"
    }

    object PackageUpsaleOptionsExtra {
        const val id = "id"
        const val title = "title"
        const val tooltip = "tooltip"
        const val options = "options"
        const val priority = "priority"
        const val hierarchy = "hierarchy"
        const val serviceType = "service_type"
    }

    object PackageUpsaleOptions {
        const val extras = "extras"
    }

    /**
     * md and pareq are lower case here but MD and PaReq in Payment3dsRequest. redirectUrl holds
     * redirect_url, the same text as PaymentRequest.redirectURL.
     */
    object Payment3ds {
        const val url = "url"
        const val data = "data"
        const val redirectUrl = "redirect_url"
        const val md = "md"
        const val threeDsMethod = "three_ds_method"
        const val threeDsSessionData = "three_ds_session_data"
        const val pareq = "pareq"
        const val creq = "creq"
    }

    /**
     * Values mix snake_case, such as exp_month and browser_info, with camelCase, such as
     * cardNetwork, cardDetails, cardClass, cardImageUri and cardDescription, so each must be
     * matched exactly as written. token holds payment_token, not token.
     */
    object PaymentRequest {
        const val cres = "cres"
        const val pares = "pares"
        const val token = "payment_token"
        const val paymentType = "payment_type"
        const val paymentId = "payment_id"
        const val pan = "pan"
        const val orderId = "order_id"
        const val expMonth = "exp_month"
        const val expYear = "exp_year"
        const val cardNetwork = "cardNetwork"
        const val cvv = "cvv"
        const val name = "name"
        const val surname = "surname"
        const val cardDetails = "cardDetails"
        const val browserInfo = "browser_info"
        const val returnURL = "return_url"
        const val redirectURL = "redirect_url"
        const val cardClass = "cardClass"
        const val amount = "amount"
        const val cardImageUri = "cardImageUri"
        const val cardDescription = "cardDescription"
    }

    /**
     * paymentData holds just data. requiredSecure holds required_3ds, the same text as
     * PaymentData.requiredSecure.
     */
    object PaymentResponse {
        const val status = "status"
        const val errorCode = "error_code"
        const val formUrl = "form_url"
        const val paymentData = "data"
        const val requiredSecure = "required_3ds"
    }

    object PaymentData {
        const val paymentId = "payment_id"
        const val amount = "amount"
        const val requiredSecure = "required_3ds"
        /**
         * The value 3ds begins with a digit; a Kotlin identifier cannot, so the constant needs a
         * name other than its value.
         */
        const val securePayment = "3ds"
    }

    /**
     * data, name and redirect are lower case, while the other values use capitals and mixed
     * separators, such as FirstName, Order_IDP and URL_RETURN; each compares case-sensitively.
     */
    object PaymentPrepareResponse {
        const val data = "data"
        const val name = "name"
        const val redirect = "redirect"
        const val firstName = "FirstName"
        const val lastName = "LastName"
        const val orderIdp = "Order_IDP"
        const val preauth = "Preauth"
        const val shopIdp = "Shop_IDP"
        const val signature = "Signature"
        const val subtotalP = "Subtotal_P"
        const val urlReturn = "URL_RETURN"
    }

    object OrderCancellation {
        const val reasonId = "reason_id"
        const val fileIds = "file_ids"
    }

    object PackageUpsaleOption {
        const val variant = "variant"
        const val description = "description"
        const val price = "price"
        const val hashsum = "hashsum"
    }

    /**
     * to and back repeat the OrderFlight values. transitionTime holds transition_time, and the
     * arrival and departure keys of FlightTransitionTime hold values that also appear in the
     * flight direction groups.
     */
    object PackageFlight {
        const val operatorId = "operator_id"
        const val transition = "transition"
        const val warranty = "warranty"
        const val operatorName = "operator_name"
        const val isCheapest = "is_cheapest"
        const val tourId = "tour_id"
        const val transitionTime = "transition_time"
        const val warning = "warning"
        const val flightPairId = "flight_pair_id"
        const val bonuses = "bonuses"
        const val availability = "availability"
        const val fuelCharge = "fuel_charge"
        const val back = "back"
        const val to = "to"
    }

    /**
     * FlightDirection and FlightTransition hold identical values for identical names, yet stay
     * separate objects, so editing one leaves the other unchanged.
     */
    object FlightDirection {
        const val id = "id"
        const val name = "name"
        const val code = "code"
        const val city = "city"
        const val timezone = "timezone"
    }

    object FlightTransition {
        const val id = "id"
        const val name = "name"
        const val code = "code"
        const val city = "city"
        const val timezone = "timezone"
    }

    object FlightTransitionTime {
        const val arrival = "arrival"
        const val departure = "departure"
    }

    object TourOperator {
        const val id = "id"
        const val name = "name"
        const val logo = "logo"
    }

    /**
     * countryId and countryName hold country.id and country.name_ru, the only values in this file
     * with a dot in them. cityName holds city_ru, which reverses the word order of the name_ru
     * keys used elsewhere.
     */
    object DestinationPlace {
        const val id = "id"
        const val name = "name"
        const val nameRu = "name_ru"
        const val stars = "stars"
        const val type = "type"
        const val cityName = "city_ru"
        const val countryId = "country.id"
        const val countryName = "country.name_ru"
        const val priority = "priority"
    }

    object PackageFlightDirection {
        const val fuelCharge = "fuel_charge"
        const val airline = "airline"
        const val business = "business"
        const val luggage = "luggage"
        const val destination = "destination"
        const val origin = "origin"
        const val time = "time"
        const val seats = "flight_seats"
        const val type = "type"
        const val direct = "direct"
        const val arrival = "arrival"
        const val departure = "departure"
        /**
         * class is a hard keyword in Kotlin, so the key class is held under flightClass.
         * ClientOrderFlightPlainObject.flightClass holds flight_class instead, so the two
         * same-named constants differ.
         */
        const val flightClass = "class"
        /**
         * flightNumber holds flight_no while flightId holds flight_id, two separate keys.
         */
        const val flightNumber = "flight_no"
        const val flightId = "flight_id"
    }

    /**
     * pin is also held by ClientOrder.pin.
     */
    object OrderCoupon {
        const val pin = "pin"
    }

    /**
     * result is also held by HotelRoom.result.
     */
    object FaqLinksResponse {
        const val result = "result"
        const val id = "id"
        const val title = "title"
        const val link = "link"
    }

    /**
     * publicUrl and siteUrl are two distinct URL keys. restTypes holds the plural rest_types,
     * whereas Country.restType and RegionFilter.restType hold rest_type.
     */
    object HotelRef {
        const val id = "id"
        const val lat = "lat"
        const val long = "long"
        const val name = "name"
        const val stars = "stars"
        const val hotelInfo = "hotel_info"
        const val territory = "territory"
        const val facts = "facts"
        const val features = "features"
        const val roomFacilities = "room_facilities"
        const val labels = "labels"
        const val publicUrl = "public_url"
        const val city = "city"
        const val country = "country"
        const val images = "images"
        const val attractions = "attractions"
        const val kidsFacilities = "kids_facilities"
        const val rating = "rating"
        const val shortInfo = "short_info"
        const val restTypes = "rest_types"
        const val siteUrl = "site_url"
    }

    /**
     * result and code sit beside the room keys. minPrice repeats min_price from GroupedHotel,
     * RegionFilter, FoodType and Common.
     */
    object HotelRoom {
        const val id = "id"
        const val type = "type"
        const val mealTypes = "meal_types"
        const val labels = "labels"
        const val room = "room"
        const val minPrice = "min_price"
        const val offers = "offers"
        const val result = "result"
        const val code = "code"
        const val bonusCount = "bonus_count"
    }

    object OrderBuildResponse {
        const val order = "order"
        const val orderErrors = "order_errors"
        const val orderValid = "order_valid"
    }

    /**
     * partnerID is written with a capital ID, but the value is partner_id in lower case.
     */
    object LTExtra {
        const val active = "active"
        const val iconPath = "icon_path"
        const val id = "id"
        const val name = "name"
        const val partnerID = "partner_id"
        const val showOn = "show_on"
        const val tooltip = "tooltip"
        const val description = "description"
        const val voucherText = "voucher_text"
    }

    /**
     * Most constant names here equal their values; smallWidget and orderMail instead hold
     * small_widget and order_mail.
     */
    object PlaceImages {
        const val x543x285 = "x543x285"
        const val x400x310 = "x400x310"
        const val x712x477 = "x712x477"
        const val x800x620 = "x800x620"
        const val x1600x500 = "x1600x500"
        const val thumb = "thumb"
        const val smallWidget = "small_widget"
        const val widget = "widget"
        const val orderMail = "order_mail"
    }

    /**
     * id sits among the size-named keys. x900 also appears in RoomImage with the same text.
     */
    object HotelImage {
        const val x180 = "x180"
        const val x180x132 = "x180x132"
        const val x250 = "x250"
        const val x270x200 = "x270x200"
        const val x500 = "x500"
        const val x900 = "x900"
        const val id = "id"
        const val x90 = "x90"
    }

    object HotelCity {
        const val id = "id"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val iata = "iata"
    }

    object HotelCountry {
        const val id = "id"
        const val iso2 = "iso2"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
    }

    object HotelRating {
        const val hotelId = "hotel_id"
        const val features = "features"
    }

    object PriceStatic {
        const val date = "date"
        const val price = "price"
        const val percent = "percent"
        const val statistic = "statistic"
    }

    /**
     * Referenced in Kotlin as from_price and flex_dates, matching their values. flex_dates is also
     * held by SearchEnqueue.flexDates, while WishListItem.flex holds just flex.
     */
    object WishListItemOptions {
        const val from_price = "from_price"
        const val flex_dates = "flex_dates"
    }

    object WishListItemKids {
        const val count = "count"
        const val ages = "ages"
    }

    object WishListItemNights {
        const val from = "from"
        const val to = "to"
    }

    object RatingBadge {
        const val text = "text"
        const val subtext = "subtext"
        const val highlights = "highlight_list"
        const val badgeType = "badge_type"
        const val badgeData = "badge_data"
    }

    /**
     * date, flex and nights are single-word keys here, unlike start_date and flex_dates elsewhere.
     * relativePrice holds relative_price.
     */
    object WishListItem {
        const val id = "id"
        const val packageId = "package_id"
        const val hotelId = "hotel_id"
        const val price = "price"
        const val type = "type"
        const val title = "title"
        const val label = "label"
        const val stars = "stars"
        const val rating = "rating"
        const val score = "score"
        const val image = "image"
        const val date = "date"
        const val index = "index"
        const val flex = "flex"
        const val nights = "nights"
        const val createdAt = "created_at"
        const val rotten = "rotten"
        const val tourists = "tourists"
        const val comment = "comment"
        const val searchQuery = "search_query"
        const val link = "link"
        const val relativePrice = "relative_price"
        const val hot = "hot"
        const val searchParams = "search_params"
    }

    /**
     * wifi holds wi_fi here, unlike GroupedHotelFilters.wifi, which holds wifi.
     */
    object Features {
        const val airportDistance = "airport_distance"
        const val line = "line"
        const val beachDistance = "beach_distance"
        const val beachType = "beach_type"
        const val area = "area"
        const val beachSurface = "beach_surface"
        const val wifi = "wi_fi"
    }

    object HotelRatingResponse {
        const val ratings = "ratings"
    }

    /**
     * dateCreate and dateUpdate hold created_at and updated_at, as do the same names in Room and
     * OrderResponse.createdAt and OrderResponse.updatedAt.
     */
    object RoomType {
        const val id = "id"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val dateCreate = "created_at"
        const val dateUpdate = "updated_at"
    }

    object Hotel {
        const val id = "id"
        const val name = "name"
        const val desc = "desc"
        const val city = "city"
        const val stars = "stars"
        const val rating = "rating"
        const val images = "images"
        const val imagesCount = "images_count"
        const val lat = "lat"
        const val long = "long"
        const val features = "features"
        const val link = "link"
        const val regionName = "region_name"
        const val ltExtras = "lt_extras"
    }

    object Room {
        const val id = "id"
        const val images = "images"
        /**
         * mainImage and mainImageId are two separate keys; roomTypeId holds room_type_id.
         */
        const val mainImage = "main_image"
        const val hotelId = "hotel_id"
        const val count = "count"
        const val accommodation = "accommodation"
        const val area = "area"
        const val mainImageId = "main_image_id"
        const val roomTypeId = "room_type_id"
        const val facilities = "facilities"
        const val view = "view"
        const val dateCreate = "created_at"
        const val dateUpdate = "updated_at"
        const val nameRu = "name_ru"
        const val nameEn = "name_en"
        const val description = "description"
    }

    object RoomFacility {
        const val id = "id"
        const val groupIdentifier = "group_identifier"
        const val name = "name"
    }

    object RatingGoodToKnow {
        const val categoryName = "category_name"
        const val categoryId = "category_id"
        const val score = "score"
        const val sentiment = "sentiment"
        const val relevance = "relevance"
        /**
         * highlights holds highlight_list, dropping the _list suffix in the name, as
         * RatingBadge.highlights does.
         */
        const val highlights = "highlight_list"
        const val text = "text"
        const val shortText = "short_text"
        const val count = "count"
    }

    object RatingBadgeData {
        const val categoryName = "category_name"
        const val categoryId = "category_id"
        const val rank = "rank"
        const val popularity = "popularity"
        const val score = "score"
        const val globalPopularity = "global_popularity"
    }

    /**
     * full holds just full, unlike Image.fullSize, which holds full_size.
     */
    object RoomImage {
        const val x100x110 = "x100x110"
        const val x150x110 = "x150x110"
        const val x260x150 = "x260x150"
        const val x900x380 = "x900x380"
        const val x900 = "x900"
        const val full = "full"
    }

    object RatingHighlight {
        const val text = "text"
        /**
         * categoryIds holds category_id_list, a different key from the category_id of
         * RatingCategory and RatingGoodToKnow.
         */
        const val categoryIds = "category_id_list"
        const val confidence = "confidence"
    }

}
