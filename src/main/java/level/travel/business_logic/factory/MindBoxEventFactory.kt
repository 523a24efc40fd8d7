/*
 * Builds the analytics events that the app sends through the Mindbox mobile SDK. Each public
 * function turns app data (a tour search, a hotel, a booked package, a client id or a wish list)
 * into an OperationBodyRequest and wraps it in a MindBoxEvent with a fixed "Mobile.*" operation
 * name. Private helpers at the end supply the shared pieces: customer identity, product identity,
 * contact subscriptions and a signed HMAC string. Page addresses come from UriFactory. The object
 * holds no state, so calls can be made in any order; only the signed request depends on the
 * current clock.
 */
package level.travel.business_logic.factory

import cloud.mindbox.mobile_sdk.models.operation.CustomFields
import cloud.mindbox.mobile_sdk.models.operation.Ids
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerActionRequest
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerRequest
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.mindbox.mobile_sdk.models.operation.request.PointOfContactRequest
import cloud.mindbox.mobile_sdk.models.operation.request.ProductListItemRequest
import cloud.mindbox.mobile_sdk.models.operation.request.ProductRequest
import cloud.mindbox.mobile_sdk.models.operation.request.SubscriptionRequest
import cloud.mindbox.mobile_sdk.models.operation.request.ViewProductRequest
import dateformat.DateFormats
import java.util.Date
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import level.travel.TravelLogger
import level.travel.model.analytic_objects.MindBoxEvent
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.presentation.util.extensions.toHexString

/**
 * Stateless singleton. Each event is built fresh from its arguments, so one call never affects the
 * result of another.
 */
object MindBoxEventFactory {

    /**
     * When clientId is null, the body has no customer identity and carries only the page field.
     */
    fun visitOrderPage(clientId: Int?): MindBoxEvent {
        // let with a function reference builds the customer request only for a non-null id, so an
        // anonymous visitor yields a null clientId in the body.
        val clientIdRequest = clientId?.let(::createClientIdRequest)
        val page = UriFactory.clientUri().toString()
        val customFields = CustomerActionRequest(
                customFields = CustomFields(
                        "page" to page
                )
        )
        val body = OperationBodyRequest(
                customFields = customFields,
                clientId = clientIdRequest
        )
        return MindBoxEvent("Mobile.VisitOrderPage", body)
    }

    /**
     * Sends only the package page address; no customer or product identity is attached.
     */
    fun visitSelectionFlightsPage(packageId: Int): MindBoxEvent {
        val customFields = CustomerActionRequest(
                customFields = CustomFields(
                        "page" to UriFactory.packageUri(packageId).toString()
                )
        )
        val body = OperationBodyRequest(
                customFields = customFields
        )
        return MindBoxEvent("Mobile.VisitSelectionFlightsPage", body)
    }

    /**
     * Reports the hotel as a transaction product together with its price; the Int price is widened
     * to Double because the SDK item takes a decimal.
     */
    fun addFirstTourFromSearch(id: Int, price: Int): MindBoxEvent {
        // The product is identified by id through createSajtIdRequest, the same product identity
        // used by every other hotel event in this object.
        val product = createSajtIdRequest(id)
        val transaction = ProductListItemRequest(
                product = product,
                price = price.toDouble()
        )
        val body = OperationBodyRequest(transaction = transaction)
        return MindBoxEvent("Mobile.AddFirstTourFromSearch", body)
    }

    /**
     * Price is optional: a null price stays null in the item rather than becoming zero.
     */
    fun addHotelToFavorite(id: Int, price: Int? = null): MindBoxEvent {
        val body = OperationBodyRequest(
                transaction = ProductListItemRequest(
                        product = createSajtIdRequest(id),
                        price = price?.toDouble()
                )
        )
        return MindBoxEvent("Mobile.AddHotelToFavoriteListInApp", body)
    }

    /**
     * Flattens a search request and the optional filter response into a flat set of string custom
     * fields; every filter-derived field becomes null when filters is null.
     */
    fun appSearch(
            tourRequest: TourRequestPlainObject,
            filters: GroupedHotelFiltersResponsePlainObject?
    ): MindBoxEvent {
        // The lowest selected star id, or 0 when filters is null, no star is selected, or every
        // selected id is null. For example, selected ids 3 and 4 give 3.
        val starsMin = filters?.stars?.filter { it.selected }?.mapNotNull { it.id }?.minOrNull() ?: 0
        // The matching upper bound, defaulting to 5 in the same cases; selected ids 3 and 4 give
        // 4. With nothing selected, the range is reported as 0 to 5.
        val starsMax = filters?.stars?.filter { it.selected }?.mapNotNull { it.id }?.maxOrNull() ?: 5
        // The multi-value filter fields keep only selected entries and join them with
        // joinToString's default ", " separator, so selected ratings 7 and 8 become "7, 8". An
        // empty selection gives an empty string, not null. "flexdates" parses as (flexElroLia ?:
        // 0) != 0, so null or 0 gives false and 3 gives true. Each kid age passes through toInt
        // before toString. "searchfromcountry" is always sent as null.
        val customFields = CustomerActionRequest(
                customFields = CustomFields(
                        "page" to UriFactory.searchUri(tourRequest).toString(),
                        "searchtocitynameru" to tourRequest.destinationCityNameRu,
                        "searchtocountry" to tourRequest.destinationCountryNameRu,
                        "nightscountdL" to tourRequest.nights.toString(),
                        "searchstartdate" to DateFormats.unpatternedFormat().format(tourRequest.flightDate),
                        "adultscount" to tourRequest.adults.toString(),
                        "kidsages" to tourRequest.kidsNumberAndAges?.map { it.toInt().toString() },
                        "searchfilterbeachsurface" to
                                filters?.beachSurface
                                        ?.filter { it.selected }
                                        ?.joinToString { it.id.name },
                        "searchfiltermeals" to
                                filters?.meals
                                        ?.filter { it.selected }
                                        ?.joinToString { it.id },
                        "searchfilterrating" to
                                filters?.rating
                                        ?.filter { it.selected }
                                        ?.joinToString { it.id.toString() },
                        "searchfilterstars" to
                                filters?.stars
                                        ?.filter { it.selected }
                                        ?.joinToString { it.id.toString() },
                        "searchfromcitynameru" to tourRequest.departureCityNameRu,
                        "searchfromcountry" to null,
                        "searchfromprice" to filters?.prices?.min?.toString(),
                        "searchnightsfrom" to tourRequest.nightsFrom().toString(),
                        "searchnightsto" to tourRequest.nightsTo().toString(),
                        "searchstarsfrom" to starsMin.toString(),
                        "searchstarsto" to starsMax.toString(),
                        "flexdates" to (tourRequest.flexElroLia ?: 0 != 0),
                        "searchType" to tourRequest.searchType
                )
        )
        val body = OperationBodyRequest(customFields = customFields)
        return MindBoxEvent("Mobile.AppSearch", body)
    }

    /**
     * Identifies the logged-in client by id and sends nothing else.
     */
    fun userAuthenticatedOnApp(clientId: Int): MindBoxEvent {
        val clientIdRequest = createClientIdRequest(clientId)
        val body = OperationBodyRequest(clientId = clientIdRequest)
        return MindBoxEvent("Mobile.UserAuthenticatedOnAppSDK", body)
    }

    /**
     * Tour, filters and operator info may each be null. Only hotelPackageDto decides whether
     * product and custom fields are attached at all.
     */
    fun userAuthenticatedFromOrder(
            clientId: Int,
            tour: TourRequestPlainObject?,
            filters: TorlaVelDto?,
            tourOperatorInfo: Pension?,
            hotelPackageDto: HotelPackageDto?
    ): MindBoxEvent {
        val clientRequest = createClientIdRequest(clientId)
        // Without a package, both clientView and customFields are null and the body carries only
        // the client identity.
        val clientView = hotelPackageDto?.let { ViewProductRequest(product = createSajtIdRequest(it.hotelId)) }
        // Passing hotelPackageDto directly rather than the lambda parameter relies on the let
        // having already proved it non-null.
        val customFields =
                hotelPackageDto?.let { buildOrderCustomFields(tour, filters, tourOperatorInfo, hotelPackageDto) }
        val body = OperationBodyRequest(
                customFields = customFields,
                clientId = clientRequest,
                clientView = clientView
        )
        return MindBoxEvent("Mobile.UserAuthenticatedOnAppFromOrderSDK", body)
    }

    /**
     * Registration always marks the client as subscribed to the push contact, because true is
     * passed as the subscription flag.
     */
    fun registrationOnApp(clientId: Int): MindBoxEvent {
        val request = createRegistrationRequest(clientId, true)
        val body = OperationBodyRequest(clientId = request)
        return MindBoxEvent("Mobile.RegistrationOnAppSDK", body)
    }

    /**
     * Same identity and subscription as registrationOnApp, plus the package's hotel as a viewed
     * product when a package is given.
     */
    fun registrationFromOrder(clientId: Int, hotelPackageDto: HotelPackageDto?): MindBoxEvent {
        val request = createRegistrationRequest(clientId, true)
        val clientView = hotelPackageDto?.let { ViewProductRequest(product = createSajtIdRequest(it.hotelId)) }
        val body = OperationBodyRequest(
                clientId = request,
                clientView = clientView
        )
        return MindBoxEvent("Mobile.RegistrationOnAppFromOrderSDK", body)
    }

    /**
     * Reuses the search page address and marks it as the room-offers screen by adding one query
     * parameter.
     */
    fun choiceOfRoom(tourRequest: TourRequestPlainObject): MindBoxEvent {
        val path = UriFactory.searchUri(tourRequest)
        // buildUpon copies the search URI and appends mobile_app_room_offers=true after any
        // existing query, leaving the original URI unchanged.
        val newPath = path.buildUpon()
                .appendQueryParameter(
                        "mobile_app_room_offers",
                        "true"
                )
                .build()

        val customFields = CustomerActionRequest(
                customFields = CustomFields(
                        "page" to newPath.toString(),
                        "searchType" to tourRequest.searchType,
                )
        )
        // The explicit null clientId means this event is never tied to a customer, even for a
        // logged-in user.
        val body = OperationBodyRequest(customFields = customFields, clientId = null)
        return MindBoxEvent("Mobile.ChoiceOfRoom", body)
    }

    /**
     * secretKey is the HMAC key for the signed identity in createSha512Hmac. genderSwitcherFlag
     * ends up as the push subscription state, defaulting to subscribed.
     */
    fun editUser(
            clientId: Int,
            client: ClientUpdatePlainObject,
            secretKey: String,
            genderSwitcherFlag: Boolean = true
    ): MindBoxEvent {
        // Signing happens here at call time, so the timestamp inside the signed string is the
        // moment editUser is invoked.
        val request = createEditUserRequest(client, clientId, secretKey, genderSwitcherFlag)
        val body = OperationBodyRequest(clientId = request)
        return MindBoxEvent(name = "Mobile.EditUserSDK", content = body)
    }

    /**
     * An empty body: the event name alone records the launch.
     */
    fun openApp(): MindBoxEvent {
        val body = OperationBodyRequest()
        return MindBoxEvent("Mobile.OpenApp", body)
    }

    /**
     * Builds CustomFields from an explicit map instead of vararg pairs; the resulting page field
     * matches visitSelectionFlightsPage under a different operation name.
     */
    fun choiceOfFlight(packageId: Int): MindBoxEvent {
        val customFields = CustomerActionRequest(
                customFields =
                CustomFields(
                        mapOf(
                                "page" to
                                        UriFactory
                                                .packageUri(packageId)
                                                .toString()
                        )
                )
        )
        return MindBoxEvent(name = "Mobile.ChoiceOfFlight", content = OperationBodyRequest(customFields = customFields))
    }

    /**
     * The data-entry, payments and selection-flight events all point at the same package page
     * address and differ only in the operation name and in whether searchType is sent.
     */
    fun viewDataEntryPage(hotelPackage: HotelPackageDto): MindBoxEvent {
        val customFields =
                CustomerActionRequest(
                        customFields =
                        CustomFields(
                                "page" to
                                        UriFactory
                                                .packageUri(hotelPackage.packageId)
                                                .toString(),
                                "searchType" to hotelPackage.searchType,
                        )
                )
        return MindBoxEvent(
                name = "Mobile.ViewDataEntryPage",
                content = OperationBodyRequest(customFields = customFields)
        )
    }

    /**
     * Sends the hotel as a viewed product whose custom fields describe the search that led to it.
     * Fields without a source in the search are sent as explicit nulls.
     */
    fun viewHotelPage(
            tourRequest: TourRequestPlainObject,
            hotel: GroupedHotelDto,
    ): MindBoxEvent {
        // The product id comes from the nested hotel object, not from GroupedHotelDto itself.
        val product = createSajtIdRequest(id = hotel.hotel.id)
        // Formatted once and reused for both date fields below.
        val flightDate = DateFormats.unpatternedFormat().format(tourRequest.flightDate)
        // "kidscountdL" counts the age entries and falls back to 0 when the list is null, so ages
        // 4 and 7 give "2". "page" is the hotel's own link rather than a UriFactory address.
        val customFields =
                CustomerActionRequest(
                        customFields =
                        CustomFields(
                                "adultscount" to tourRequest.adults.toString(),
                                "arivaldate" to flightDate,
                                "countrydL" to tourRequest.destinationCountryNameRu,
                                "departurecitydL" to tourRequest.departureCityNameRu,
                                "flexdates" to (tourRequest.flexElroLia ?: 0 != 0),
                                "flightdate" to flightDate,
                                "foodtype" to null,
                                "kidsages" to
                                        tourRequest.kidsNumberAndAges
                                                ?.map { it.toInt().toString() },
                                "kidscountdL" to
                                        (tourRequest.kidsNumberAndAges
                                                ?.count() ?: 0)
                                                .toString(),
                                "minprice" to hotel.minPrice.toString(),
                                "nightscountdL" to tourRequest.nights.toString(),
                                "numbertype" to null,
                                "operatornamedL" to null,
                                "page" to hotel.hotel.link,
                                "rangestars" to null,
                                "regiondL" to hotel.hotel.regionName,
                                "searchType" to tourRequest.searchType,
                        )
                )
        // The custom fields are attached to the viewed product, not to the body as in the
        // page-visit events.
        val clientView = ViewProductRequest(product = product, customFields = customFields)
        return MindBoxEvent(
                name = "Mobile.ViewHotelPage",
                content = OperationBodyRequest(clientView = clientView)
        )
    }

    /**
     * Same payload shape as viewDataEntryPage; only the operation name differs.
     */
    fun viewPaymentsPage(hotelPackage: HotelPackageDto): MindBoxEvent {
        val customFields =
                CustomerActionRequest(
                        customFields =
                        CustomFields(
                                "page" to
                                        UriFactory
                                                .packageUri(hotelPackage.packageId)
                                                .toString(),
                                "searchType" to hotelPackage.searchType,
                        )
                )
        return MindBoxEvent(
                name = "Mobile.ViewPaymentsPage",
                content = OperationBodyRequest(customFields = customFields)
        )
    }

    /**
     * Like viewHotelPage, but every value comes from the concrete package, so operator, room type
     * and meal description are filled while flexdates, kidsages and rangestars are sent as null.
     */
    fun viewTourPage(hotelPackageDto: HotelPackageDto): MindBoxEvent {
        val product = createSajtIdRequest(id = hotelPackageDto.hotelId)
        // Here "arivaldate" is the package end date and "flightdate" is its start date, both in
        // the same unpatterned format.
        val customFields =
                CustomerActionRequest(
                        customFields =
                        CustomFields(
                                "adultscount" to hotelPackageDto.adultsCount.toString(),
                                "arivaldate" to DateFormats.unpatternedFormat().format(hotelPackageDto.endDate),
                                "countrydL" to hotelPackageDto.hotelCountry.nameRu,
                                "departurecitydL" to hotelPackageDto.departureCityNameRu,
                                "flexdates" to null,
                                "flightdate" to DateFormats.unpatternedFormat().format(hotelPackageDto.startDate),
                                "foodtype" to hotelPackageDto.pansionDescription,
                                "kidsages" to null,
                                "kidscountdL" to hotelPackageDto.kidsCount.toString(),
                                "minprice" to hotelPackageDto.price.toString(),
                                "nightscountdL" to hotelPackageDto.nightsCount.toString(),
                                "numbertype" to hotelPackageDto.roomType,
                                "operatornamedL" to hotelPackageDto.tourOperatorName,
                                "page" to hotelPackageDto.link,
                                "rangestars" to null,
                                "regiondL" to hotelPackageDto.hotelCity,
                                "searchType" to hotelPackageDto.searchType,
                        )
                )
        return MindBoxEvent(
                name = "Mobile.ViewTourPage",
                content =
                OperationBodyRequest(
                        clientView =
                        ViewProductRequest(product = product, customFields = customFields)
                )
        )
    }

    /**
     * The operation name splits on login state: a non-null clientId selects the "Loggedin" name
     * and also attaches the customer identity.
     */
    fun visitFavoritePage(clientId: Int?, wishListId: String): MindBoxEvent {

        val name =
                if (clientId != null) {
                    "Mobile.VisitFavoritePageLoggedin"
                } else {
                    "Mobile.VisitFavoritePage"
                }
        val clientIdLoggedIn = clientId?.let(::createClientIdRequest)
        val customFields =
                CustomerActionRequest(customFields = CustomFields("page" to UriFactory.wishListUri(wishListId).toString()))
        val body = OperationBodyRequest(customFields = customFields, clientId = clientIdLoggedIn)
        return MindBoxEvent(name = name, content = body)
    }

    /**
     * Used only by userAuthenticatedFromOrder. Unlike the other builders, it passes numbers, lists
     * and the raw flexElroLia value without converting them to strings, and every tour-derived
     * field is null when tour is null. List fields are joined with joinToString's default ", "
     * separator.
     */
    private fun buildOrderCustomFields(
            tour: TourRequestPlainObject?,
            filters: TorlaVelDto?,
            tourOperatorInfo: Pension?,
            hotelPackageDto: HotelPackageDto,
    ): CustomerActionRequest {
        val arrivalDate = tour?.flightDate?.let { DateFormats.unpatternedFormat().format(it) }
        val flightDate = tour?.flightDate?.let { DateFormats.unpatternedFormat().format(it) }
        return CustomerActionRequest(
                customFields =
                CustomFields(
                        "adultscount" to tour?.adults,
                        "arivaldate" to arrivalDate,
                        "countrydL" to tour?.destinationCountryNameRu,
                        "departurecitydL" to tour?.departureCityNameRu,
                        "flexdates" to tour?.flexElroLia,
                        "flightdate" to flightDate,
                        "kidsages" to tour?.kidsNumberAndAges?.map { it.toInt().toString() },
                        "kidscountdL" to tour?.kidsNumberAndAges?.count(),
                        "nightscountdL" to tour?.nights,
                        "regiondL" to hotelPackageDto.hotelRegion,
                        "foodtype" to filters?.meals?.joinToString(),
                        "minprice" to filters?.priceMin,
                        "rangestars" to filters?.stars?.joinToString(),
                        "numbertype" to tourOperatorInfo?.type,
                        "operatornamedL" to tourOperatorInfo?.operatorName,
                        "page" to UriFactory.packageUri(hotelPackageDto.packageId).toString()
                )
        )
    }

    /**
     * Always a single subscription to the mobile push contact under a fixed brand string; the flag
     * sets whether the customer is subscribed or unsubscribed.
     */
    private fun buildContactList(genderSwitcherFlag: Boolean): List<SubscriptionRequest> {
        return listOf(
                SubscriptionRequest(
                        subscribed = genderSwitcherFlag,
                        brand = "Leveltravel",
                        pointOfContact = PointOfContactRequest.MOBILEPUSH
                )
        )
    }

    /**
     * Returns "hexMessage|hexMac", where the message is
     * ExternalIdentityAuthentication|ClientIdLT|<clientId>|<UTC time>. For client 42 it signs
     * "ExternalIdentityAuthentication|ClientIdLT|42|" followed by the formatted time. Sending the
     * message alongside the MAC lets the receiver recompute and compare. Returns null on any
     * failure.
     */
    private fun createSha512Hmac(clientId: Int, userPassword: String): String? {
        val clientIdLT = "ClientIdLT"
        val externalIdentityAuthentication = "ExternalIdentityAuthentication"
        val hmacInstance = "HmacSHA512"
        return try {
            // The key bytes are the UTF-8 bytes of the string passed in, which is editUser's
            // secretKey.
            val keyBytes = userPassword.toByteArray()
            val sha512HMAC = Mac.getInstance(hmacInstance)
            val secretKey = SecretKeySpec(keyBytes, hmacInstance)
            val date = Date()
            // The formatter is forced to UTC so the signed timestamp does not depend on the device
            // time zone.
            val dateTimeFormat =
                    DateFormats.dateTimeFormat()
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            val messageStr =
                    "$externalIdentityAuthentication|$clientIdLT|$clientId|${dateTimeFormat.format(date)}"
            val messageBytes = messageStr.toByteArray()
            // The MAC must be initialised with the key before doFinal; reversing these steps
            // throws IllegalStateException, which the catch would turn into a null result.
            sha512HMAC.init(secretKey)
            val hmacBytes = sha512HMAC.doFinal(messageBytes)
            "${messageBytes.toHexString()}|${hmacBytes.toHexString()}"
        } catch (e: Exception) {
            // The failure is logged with the original exception as its cause, and the caller
            // receives null, leaving the signed-request field of the edit event empty.
            val message = "Failed to create sha512HMAC"
            TravelLogger.recordException(Exception(message, e))
            null
        }
    }

    /**
     * Wraps the client id under the "clientIdLT" identifier key; a null id is kept as a null value
     * instead of being omitted.
     */
    private fun createClientIdOperation(clientId: Int?): Ids {
        return Ids("clientIdLT" to clientId?.toString())
    }

    /**
     * Every identity-only event goes through this helper, so they all share the same identifier
     * key.
     */
    private fun createClientIdRequest(clientId: Int): CustomerRequest {
        return CustomerRequest(identifyExistingCustomer = createClientIdOperation(clientId))
    }

    /**
     * Builds the edit payload: a signed identity string, name, phone and push subscription. Unlike
     * the other customer requests, the client id goes into identifyCustomerWithExternalId rather
     * than identifyExistingCustomer.
     */
    private fun createEditUserRequest(
            user: ClientUpdatePlainObject,
            clientId: Int,
            userPassword: String,
            genderSwitcherFlag: Boolean,
    ): CustomerRequest {
        val identifyExistingCustomer = createClientIdOperation(clientId)
        // May be null when signing fails; the request is still built and sent without a signature.
        val emailPasswordHMAC = createSha512Hmac(clientId, userPassword)
        val firstName = user.name
        val lastName = user.surname
        val mobilePhone = user.phoneNumber
        val contactList = buildContactList(genderSwitcherFlag)

        return CustomerRequest(
                identifyExistingCustomerSignedRequest = emailPasswordHMAC,
                lastName = lastName,
                firstName = firstName,
                mobilePhone = mobilePhone,
                identifyCustomerWithExternalId = identifyExistingCustomer,
                contactOperationList = contactList
        )
    }

    /**
     * Products are identified only through a custom id field holding the numeric id as a string,
     * so id 123 becomes "123".
     */
    private fun createSajtIdRequest(id: Int): ProductRequest {
        return ProductRequest(
                customFields = Ids("sajtLevelTravel" to id.toString())
        )
    }

    /**
     * Shared by both registration events. The client is identified the same way as in
     * createClientIdRequest, with the single-entry push contact list added.
     */
    private fun createRegistrationRequest(clientId: Int, genderSwitcherFlag: Boolean): CustomerRequest {
        return CustomerRequest(
                identifyExistingCustomer = createClientIdOperation(clientId),
                contactOperationList = buildContactList(genderSwitcherFlag)
        )
    }
}
