/*
 * Turns app moments such as sign-in steps, checkout progress, payments, searches, explore screens,
 * onboarding and push prompts into analytics hit objects, with one builder method per event and no
 * state beyond one constant page url. Each builder fills a HitEvent with a hit name, a hit type
 * (EVENT or PAGE_VIEW), a page made of the shared url, a title and an optional path such as
 * "/packages/<id>", and a ParamsHSDTO holding package, hotel, search or custom parameters. Some
 * builders first pass DTOs through HitStorageSearchParamsMapper, PackageFlightsFiltersMapper or
 * TourRequestMapper, and the compact search builders delegate to sibling builders. The last
 * builder instead returns an AnalyticsEvent holding a SHA-256 hash. Nothing is sent here: callers
 * take the returned object and dispatch it themselves.
 */
package level.travel.business_logic.factory

import android.net.Uri
import java.security.MessageDigest
import level.travel.business_logic.mapper.HitStorageSearchParamsMapper
import level.travel.business_logic.mapper.PackageFlightsFiltersMapper
import level.travel.business_logic.mapper.TourRequestMapper
import level.travel.model.analytic_objects.AnalyticsEvent
import level.travel.model.analytic_objects.Event
import level.travel.model.analytic_objects.HitEvent
import level.travel.model.analytic_objects.auth.RegistrationEvent
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.dto.analytics.SearchParamsDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightsFiltersDto
import level.travel.model.enums.AdPlacement
import level.travel.model.enums.AuthType
import level.travel.model.enums.LinkProvider
import level.travel.model.enums.LinkType
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SupportAction
import level.travel.model.enums.MelroNixSortType
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.model.exceptions.DeepLinkException
import level.travel.model.hit_storage.dto.HitTypeHSDTO
import level.travel.model.hit_storage.dto.PageHSDTO
import level.travel.model.hit_storage.dto.params.HotelParamsHSDTO
import level.travel.model.hit_storage.dto.params.PackageParamsHSDTO
import level.travel.model.hit_storage.dto.params.ParamsHSDTO
import level.travel.model.hit_storage.dto.params.SearchParamsHSDTO
import level.travel.model.hit_storage.dto.params.custom.FlightsFiltersHSDTO
import level.travel.model.hit_storage.dto.params.custom.PriceChangeParamsHSDTO
import level.travel.model.hit_storage.dto.params.custom.SupportSocialsParamsHSDTO
import level.travel.model.hit_storage.dto.params.custom.MelroNixStopPositionParamsHSDTO
import level.travel.model.hit_storage.dto.params.custom.TourPriceChangeDateHSDTO
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.letIf
import level.travel.presentation.util.extensions.toHexString

/**
 * Kotlin object with a single shared instance. Its only field is a compile-time constant, so every
 * builder returns a fresh object built from its arguments alone, and calls may come in any order.
 */
object AnalyticsEventFactory {
    /**
     * Page url that every HitEvent built here carries. Screens are told apart by the page title
     * and the page params path, not by this url, so changing it moves all hits at once.
     */
    private const val SOURCE_URL = "https://tours.example"

    /**
     * Page view for the order change reason screen. The name and the title are the same string,
     * and no params are given, so params keeps whatever default HitEvent declares.
     */
    fun trackOrderChangeReasonView(): HitEvent =
        HitEvent(
            name = "order_change_reason",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "order_change_reason"
            )
        )

    /**
     * Records where registration began. The caller's origin label goes under "from" and
     * RegistrationEvent.type under "type". The same from/type keys recur in the auth and
     * registration builders below, so a key renamed here should be renamed there too.
     */
    fun trackRegistrationStarted(
        from: String,
        event: RegistrationEvent
    ): HitEvent =
        HitEvent(
            name = "registration_started",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "registration"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "type" to event.type
                )
            )
        )

    /**
     * Page view with no inputs. Both email-check hits use the "auth" title, and this one differs
     * from the click hit further down only in name and hit type.
     */
    fun trackAuthCheckEmailView(): HitEvent =
        HitEvent(
            name = "auth_check_email",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * No path is set on the page, unlike most checkout builders, so this hit cannot be tied to a
     * package id through page params. packageParams may be null and is passed through unchanged.
     * The return type is inferred as HitEvent.
     */
    fun trackMapClick(packageParams: PackageParamsHSDTO?) =
        HitEvent(
            name = "map",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * Only packageId is read from hotelPackage, to build the path: packageId 315 gives
     * "/packages/315". Every other package detail travels in packageParams, which may be null.
     */
    fun trackChangeData(
        hotelPackage: HotelPackageDto,
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "change_data",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout1",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * Same shape as trackChangeData, but it takes the id directly, so a caller that holds no
     * HotelPackageDto can still build the checkout1 path.
     */
    fun trackCheckoutObtainClient(
        hotelPackageId: Int,
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "checkout_obtain_client",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout1",
                params = "/packages/$hotelPackageId"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * Uses the plain "checkout" title without a step number, and the param is named params rather
     * than packageParams. It still goes into ParamsHSDTO.packageParams.
     */
    fun trackAlternativePackage(
        hotelPackage: HotelPackageDto,
        params: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "alternative_package",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * Same layout as trackCheckoutObtainClient, but the title is "checkout2", which marks the
     * tourist-data step that follows checkout1.
     */
    fun trackBuyerDataSaved(
        hotelPackageId: Int,
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "buyer_data_saved",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout2",
                params = "/packages/$hotelPackageId"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * packageId decides the page path. 7 yields "/packages/7", while null leaves page params null
     * rather than empty, so auth views shown outside a checkout carry no path.
     */
    fun trackAuthView(packageId: Int?): HitEvent =
        HitEvent(
            name = "auth",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth",
                params = packageId?.let { "/packages/$it" }
            )
        )

    /**
     * Besides packageParams, it copies three package fields into customParams. hotelCountry is
     * nullable, so country_name is null when no country is set, and mapOf keeps the key with that
     * null value.
     */
    fun trackSimilarToursStart(
        hotelPackage: HotelPackageDto,
        params: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "similar_tours_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params,
                customParams = mapOf(
                    "package_id" to hotelPackage.packageId,
                    "country_name" to hotelPackage.hotelCountry?.nameRu,
                    "operator_name" to hotelPackage.tourOperatorName
                )
            )
        )

    /**
     * The error text is stored verbatim under "error" next to the origin label. No hit type other
     * than EVENT is used for auth errors.
     */
    fun trackAuthError(
        from: String,
        error: String
    ): HitEvent =
        HitEvent(
            name = "auth_error",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "error" to error
                )
            )
        )

    /**
     * authType is put into the map as the enum value itself, not as a name string. Contrast
     * trackAdBannerLoadSuccess, which stores placement.name.
     */
    fun trackAuthSocial(
        from: String,
        authType: AuthType,
    ): HitEvent =
        HitEvent(
            name = "auth_social",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "social_name" to authType
                )
            )
        )

    /**
     * The hit name is kept exactly as written, because changing its spelling would give the hit a
     * different name downstream. The payload is the same from/type pair as trackAuthStarted.
     */
    fun trackAuthSuccessful(
        from: String,
        event: RegistrationEvent
    ): HitEvent =
        HitEvent(
            name = "auth_successfull",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "type" to event.type
                )
            )
        )

    /**
     * Page view for the phone code screen; compare trackAuthPhoneCodeNew, which is an EVENT on the
     * same title.
     */
    fun trackAuthPhoneCodeView(): HitEvent =
        HitEvent(
            name = "auth_phone_code",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * EVENT hit with no params, on the same "auth" title as the phone code page view above.
     */
    fun trackAuthPhoneCodeNew(): HitEvent =
        HitEvent(
            name = "auth_phone_code_new",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * Same from/type payload as trackAuthSuccessful. Calling both on one flow gives a
     * start/success pair with matching labels.
     */
    fun trackAuthStarted(
        from: String,
        event: RegistrationEvent
    ): HitEvent =
        HitEvent(
            name = "auth_started",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "type" to event.type
                )
            )
        )

    /**
     * Shares the hit name auth_phone_code_sent with trackAuthPhoneCodeSent, but sends an optional
     * "type" instead of "error". For example, phoneCodeClick "resend" gives from plus type
     * "resend". orEmpty only satisfies the non-null value type, since the null check is passed as
     * an argument and does not smart-cast inside the lambda.
     */
    fun smsCodeClick(from: String, phoneCodeClick: String? = null): HitEvent =
        HitEvent(
            name = "auth_phone_code_sent",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                // the click value is added only when it is known
                customParams = mapOf(
                    "from" to from
                ).letIf(phoneCodeClick != null) { it + ("type" to phoneCodeClick.orEmpty()) }
            )
        )

    /**
     * Click counterpart of trackAuthCheckEmailView, with the same "auth" title, EVENT type and no
     * params.
     */
    fun trackAuthCheckEmailClicked(): HitEvent =
        HitEvent(
            name = "auth_check_email_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * Only the origin label is sent. Unlike trackAuthPopupContinue, this one takes a from value.
     */
    fun trackAuthContinue(
        from: String
    ): HitEvent =
        HitEvent(
            name = "auth_continue",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf("from" to from)
            )
        )

    /**
     * Popup click with no params. trackAuthPopup, trackAuthPopupHidden and this method together
     * describe the popup's lifecycle.
     */
    fun trackAuthPopupContinue(): HitEvent =
        HitEvent(
            name = "auth_popup_continue",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * Registration page view. Unlike most page views here, it carries customParams, so the origin
     * and the RegistrationEvent type reach the view hit as well.
     */
    fun trackRegistrationView(
        from: String,
        event: RegistrationEvent
    ): HitEvent =
        HitEvent(
            name = "registration",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "registration"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "type" to event.type
                )
            )
        )

    /**
     * EVENT with no params, sent when the auth popup is dismissed.
     */
    fun trackAuthPopupHidden(): HitEvent =
        HitEvent(
            name = "auth_popup_hidden",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * Adds the error text to the usual from/type pair. The three keys sit in one map, so a
     * duplicate key would keep only the last value.
     */
    fun trackRegistrationFailed(
        from: String,
        event: RegistrationEvent,
        error: String
    ): HitEvent =
        HitEvent(
            name = "registration_failed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "registration"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "type" to event.type,
                    "error" to error
                )
            )
        )

    /**
     * EVENT with no params, sent when the auth popup is shown.
     */
    fun trackAuthPopup(): HitEvent =
        HitEvent(
            name = "auth_popup",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * Closes the registration sequence begun by trackRegistrationStarted, with the same from/type
     * payload.
     */
    fun trackRegistrationSuccess(
        from: String,
        event: RegistrationEvent
    ): HitEvent =
        HitEvent(
            name = "registration_success",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "registration"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "type" to event.type
                )
            )
        )

    /**
     * Shares the hit name auth_password_sent with trackAuthPasswordSent. This one adds "type" only
     * when passwordClick is given, while that one always sends "error". The return type is
     * inferred as HitEvent.
     */
    fun logInClicked(from: String, passwordClick: String? = null) =
        HitEvent(
            name = "auth_password_sent",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                // the click value is added only when it is known
                customParams = mapOf(
                    "from" to from
                ).letIf(passwordClick != null) { it + ("type" to passwordClick.orEmpty()) }
            )
        )

    /**
     * Uses the "session" title shared with trackSessionStart and trackSessionEnd, and carries no
     * params.
     */
    fun trackSessionFirst(): HitEvent =
        HitEvent(
            name = "session_first",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "session"
            )
        )

    /**
     * Page view for the password screen, with the "auth" title.
     */
    fun trackAuthPasswordView(): HitEvent =
        HitEvent(
            name = "auth_password",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * Uses the onboarding title, so it ties the search start to the onboarding flow.
     */
    fun trackGoToSearch(): HitEvent =
        HitEvent(
            name = "go_to_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * EVENT with no params for the forgotten-password click.
     */
    fun trackAuthPasswordForgetClicked(): HitEvent =
        HitEvent(
            name = "auth_password_forget_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            )
        )

    /**
     * The hit name is auth_login_started, not the method name. Only the origin label is sent.
     */
    fun trackLoginStarted(
        from: String
    ): HitEvent =
        HitEvent(
            name = "auth_login_started",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from
                )
            )
        )

    /**
     * Same hit name as logInClicked, but it always carries "error", so a consumer tells the two
     * apart by which key is present.
     */
    fun trackAuthPasswordSent(
        from: String,
        error: String
    ): HitEvent =
        HitEvent(
            name = "auth_password_sent",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "error" to error
                )
            )
        )

    /**
     * The hit name says phone code, whatever the method name suggests. Only from is sent.
     */
    fun trackAuthCodeEntered(
        from: String
    ): HitEvent =
        HitEvent(
            name = "auth_phone_code_entered",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from
                )
            )
        )

    /**
     * Same hit name as smsCodeClick. Here "error" is required, while smsCodeClick has an optional
     * "type".
     */
    fun trackAuthPhoneCodeSent(
        from: String,
        error: String
    ): HitEvent =
        HitEvent(
            name = "auth_phone_code_sent",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "auth"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "from" to from,
                    "error" to error
                )
            )
        )

    /**
     * All three inputs may be null and are stored as given, except orderId, which becomes text:
     * 1024 gives "1024", and null stays null. Page params is an empty string, not null, in all
     * three payment builders.
     */
    fun trackPaymentStart(
        orderId: Int?,
        price: Int?,
        paymentType: PaymentType?
    ): HitEvent =
        HitEvent(
            name = "payment_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "payment",
                params = ""
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "payment_type" to paymentType,
                    "order_id" to orderId?.toString(),
                    "price" to price,
                )
            )
        )

    /**
     * Same keys as trackPaymentStart plus a nullable "error". An unknown error is sent as a null
     * value, not dropped.
     */
    fun trackPaymentFailed(
        orderId: Int?,
        price: Int?,
        paymentType: PaymentType?,
        error: String?
    ): HitEvent =
        HitEvent(
            name = "payment_failed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "payment",
                params = ""
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "error" to error,
                    "payment_type" to paymentType,
                    "order_id" to orderId?.toString(),
                    "price" to price
                )
            )
        )

    /**
     * paymentId stays an Int while orderId is turned into a String, so the two ids reach the
     * payload with different types.
     */
    fun trackPaymentSuccessful(
        orderId: Int?,
        price: Int?,
        paymentType: PaymentType?,
        paymentId: Int?
    ): HitEvent =
        HitEvent(
            name = "payment_successful",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "payment",
                params = ""
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "payment_id" to paymentId,
                    "payment_type" to paymentType,
                    "order_id" to orderId?.toString(),
                    "price" to price,
                )
            )
        )

    /**
     * The title comes from the caller, so one hit name can be logged on whichever checkout step
     * the passport prompt appears.
     */
    fun trackPassportLater(
        title: String,
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "passport_later",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            ),
            params = ParamsHSDTO(
                packageParams = packageParams,
            )
        )

    /**
     * The hit name saved_tourist puts the words in the other order than the method name. The title
     * is caller-chosen, as in trackPassportLater.
     */
    fun trackTouristSaved(
        title: String,
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "saved_tourist",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            ),
            params = ParamsHSDTO(
                packageParams = packageParams,
            )
        )

    /**
     * Both counts are stored exactly as passed. Nothing here shifts or checks them, so a
     * zero-based index stays zero-based, and current may exceed total if the caller sends that.
     */
    fun trackNextTourist(
        title: String,
        packageParams: PackageParamsHSDTO?,
        currentTourist: Int,
        totalTourists: Int
    ): HitEvent =
        HitEvent(
            name = "next_tourist",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            ),
            params = ParamsHSDTO(
                packageParams = packageParams,
                customParams = mapOf(
                    "current_tourist" to currentTourist,
                    "total_tourists" to totalTourists
                )
            )
        )

    /**
     * Fixed "checkout3" title, the additional services step, with no path. Only packageParams
     * identifies the package.
     */
    fun trackAddWishes(
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "add_wishes",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout3"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * Same step and payload as trackAddWishes, with a different hit name.
     */
    fun trackCheckoutAddInsuranceClicked(
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "checkout_add_insurance_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout3"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )


    /**
     * Hotel hits put the id in a "/hotels/<id>" path: hotelId 12 gives "/hotels/12".
     */
    fun trackGalleryHotel(hotelId: Int): HitEvent =
        HitEvent(
            name = "gallery_hotel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "hotel",
                params = "/hotels/$hotelId"
            )
        )

    /**
     * A PAGE_VIEW whose title is chosen by the caller. The tour request is wrapped in
     * HotelParamsHSDTO, while the other hotel fields keep their defaults.
     */
    fun trackHotelTours(
        title: String,
        hotelId: Int,
        tourRequest: TourRequestPlainObject
    ): HitEvent =
        HitEvent(
            name = "hotel_tours",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/hotels/$hotelId"
            ),
            params = ParamsHSDTO(
                hotelParams = HotelParamsHSDTO(
                    tourRequest = tourRequest
                )
            )
        )

    /**
     * Bundles the request, the nullable ref, the room offers and the group id into
     * HotelParamsHSDTO. Here rooms and roomsGroupId are required, while
     * trackHotelToursSearchCompleted accepts them as null.
     */
    fun trackHotelSearch(
        hotelId: Int,
        ref: HotelRefPlainObject?,
        rooms: HotelRoomOffersDto,
        tourRequest: TourRequestPlainObject,
        roomsGroupId: Int
    ): HitEvent =
        HitEvent(
            name = "hotel_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "hotel",
                params = "/hotels/$hotelId"
            ),
            params = ParamsHSDTO(
                hotelParams = HotelParamsHSDTO(
                    tourRequest = tourRequest,
                    hotelRef = ref,
                    roomOffers = rooms,
                    roomsGroupId = roomsGroupId
                )
            )
        )

    /**
     * The title is "tour" while the path names the hotel. The hotel DTO, the offers and the group
     * id may all be null when the search returned nothing for them.
     */
    fun trackHotelToursSearchCompleted(
        hotelId: Int,
        hotel: HotelDto?,
        tourRequest: TourRequestPlainObject,
        rooms: HotelRoomOffersDto?,
        roomsGroupId: Int?
    ): HitEvent =
        HitEvent(
            name = "hotel_tours_search_completed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "tour",
                params = "/hotels/$hotelId"
            ),
            params = ParamsHSDTO(
                hotelParams = HotelParamsHSDTO(
                    hotel = hotel,
                    tourRequest = tourRequest,
                    roomOffers = rooms,
                    roomsGroupId = roomsGroupId
                )
            )
        )

    /**
     * Logged with the "checkout" title and the package path, as are the similar, not-found and
     * found package hits below.
     */
    fun trackHotelPackagesView(hotelPackage: HotelPackageDto, params: PackageParamsHSDTO?): HitEvent =
        HitEvent(
            name = "hotel_packages",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * Page view with no params for the rate-app prompt.
     */
    fun trackRateAppShown(): HitEvent =
        HitEvent(
            name = "rate_app_shown",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "rate_app"
            )
        )

    /**
     * Same payload as trackHotelPackagesView. Only the hit name marks that similar packages were
     * found.
     */
    fun trackSimilarPackagesFound(hotelPackage: HotelPackageDto, params: PackageParamsHSDTO?): HitEvent =
        HitEvent(
            name = "similar_packages_found",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * The "checkout1" title ties the favourites action to the first checkout step, unlike the
     * plain "checkout" title of the package-search hits.
     */
    fun trackPackageToFavourites(hotelPackage: HotelPackageDto, params: PackageParamsHSDTO?): HitEvent =
        HitEvent(
            name = "package_to_favourites",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout1",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * Same payload as trackSimilarPackagesFound, logged when no packages came back.
     */
    fun trackPackagesNotFound(hotelPackage: HotelPackageDto, params: PackageParamsHSDTO?): HitEvent =
        HitEvent(
            name = "packages_not_found",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * Hotel path built from hotelId, with no params.
     */
    fun trackShowAllReviewsHotel(hotelId: Int): HitEvent =
        HitEvent(
            name = "show_all_reviews_hotel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "hotel",
                params = "/hotels/$hotelId"
            )
        )

    /**
     * step is zero-based and selects the title, while the path comes from hotelPackage.packageId.
     * The trailing comma after params is only syntax.
     */
    fun trackShareCheckout(hotelPackage: HotelPackageDto, step: Int, params: PackageParamsHSDTO?) =
        HitEvent(
            name = "share_checkout",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = when (step) {
                    // Steps 0 to 3 map to checkout1 to checkout4, for example step 2 gives
                    // "checkout3". Any other value, negatives included, falls back to checkout1.
                    0 -> "checkout1"
                    1 -> "checkout2"
                    2 -> "checkout3"
                    3 -> "checkout4"
                    else -> "checkout1"
                },
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            ),
        )

    /**
     * wishListId is placed into "/wish/<id>" as given, with no encoding done here.
     */
    fun trackShareFavourites(
        wishListId: String
    ): HitEvent =
        HitEvent(
            name = "share_favourites",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "favourites",
                params = "/wish/$wishListId"
            )
        )

    /**
     * A null query leaves page params null. Otherwise the text is placed raw into
     * "/search/<query>".
     */
    fun trackOpenFavouriteSearch(queryText: String?): HitEvent =
        HitEvent(
            name = "open_favourite_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "favourites",
                params = queryText?.let { "/search/$it" }
            )
        )

    /**
     * Same null rule as the search variant: null gives no path, and 44 gives "/packages/44".
     */
    fun trackOpenFavouritePackage(openFavouritePackage: Int?): HitEvent =
        HitEvent(
            name = "open_favourite_package",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "favourites",
                params = openFavouritePackage?.let { "/packages/$it" }
            )
        )

    /**
     * Nullable hotel id. null gives no path, and 9 gives "/hotels/9".
     */
    fun trackOpenFavouriteHotel(hotelId: Int?): HitEvent =
        HitEvent(
            name = "open_favourite_hotel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "favourites",
                params = hotelId?.let { "/hotels/$it" }
            )
        )

    /**
     * Page view with no params for the favourites screen.
     */
    fun trackFavouritesView(): HitEvent =
        HitEvent(
            name = "favourites",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "favourites"
            )
        )

    /**
     * EVENT with no params on the "order" title.
     */
    fun trackOrderChangeEnterClicked(): HitEvent =
        HitEvent(
            name = "order_change_enter_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "order"
            )
        )

    /**
     * customParams takes the typed PriceChangeParamsHSDTO instead of a map, and mainPrice becomes
     * oldPrice. A move from 50000 to 52000 is recorded as oldPrice 50000 and newPrice 52000. The
     * payload matches trackPriceChange, and only the hit name differs.
     */
    fun trackPriceChangeConfirmed(
        mainPrice: Int,
        newPrice: Int,
        title: String,
        params: PackageParamsHSDTO?,
        packageId: Int
    ): HitEvent =
        HitEvent(
            name = "price_change_confirmed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/$packageId"
            ),
            params = ParamsHSDTO(
                packageParams = params,
                customParams = PriceChangeParamsHSDTO(
                    oldPrice = mainPrice,
                    newPrice = newPrice
                )
            )
        )

    /**
     * No prices are passed. The caller picks this or trackPriceIncreased by direction, so an
     * unchanged price fits neither.
     */
    fun trackPriceDecreased(
        params: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "price_decreased",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * Mirror of trackPriceDecreased, with only the hit name changed.
     */
    fun trackPriceIncreased(
        params: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "price_increased",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * The hit name, not the title, encodes the step. The title is passed in, so these hits keep
     * whatever screen label the caller uses.
     */
    fun trackCheckoutNavigation(
        title: String,
        step: Int,
        params: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = when (step) {
                // Zero-based step to one-based suffix: step 3 gives checkout_navigation_4. Any
                // other value falls back to the first suffix.
                0 -> "checkout_navigation_1"
                1 -> "checkout_navigation_2"
                2 -> "checkout_navigation_3"
                3 -> "checkout_navigation_4"
                else -> "checkout_navigation_1"
            },
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * Both the hit name and the title come from the same step value, so each step yields a
     * matching pair such as tourist_data with checkout2.
     */
    fun trackCheckoutStep(
        step: Int,
        hotelPackage: HotelPackageDto,
        params: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = when (step) {
                // Unknown steps fall back to the name "package", the same as step 0.
                0 -> "package"
                1 -> "tourist_data"
                2 -> "additional_services"
                3 -> "payment"
                else -> "package"
            },
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = when (step) {
                    // The fallback title here is "checkout", not "checkout1". An out-of-range step
                    // therefore gets a different title than in trackShareCheckout or
                    // trackCheckoutNavigation.
                    0 -> "checkout1"
                    1 -> "checkout2"
                    2 -> "checkout3"
                    3 -> "checkout4"
                    else -> "checkout"
                },
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * packageDto may be null. Each custom key is then filled through safe calls and ends up as a
     * null value rather than being left out.
     */
    fun trackRottenShown(
        packageDto: HotelPackageDto?,
        packageParams: PackageParamsHSDTO?
    ): HitEvent =
        HitEvent(
            name = "rotten_shown",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${packageDto?.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams,
                customParams = mapOf(
                    "package_id" to packageDto?.packageId,
                    "country_name" to packageDto?.hotelCountry?.nameRu,
                    "operator_name" to packageDto?.tourOperatorName
                )
            )
        )

    /**
     * Same typed PriceChangeParamsHSDTO payload as trackPriceChangeConfirmed, with mainPrice
     * recorded as oldPrice. Only the hit name differs between the two.
     */
    fun trackPriceChange(mainPrice: Int, newPrice: Int, title: String, params: PackageParamsHSDTO?, packageId: Int): HitEvent =
        HitEvent(
            name = "price_change",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/$packageId"
            ),
            params = ParamsHSDTO(
                packageParams = params,
                customParams = PriceChangeParamsHSDTO(
                    oldPrice = mainPrice,
                    newPrice = newPrice
                )
            )
        )

    /**
     * Caller-chosen title and packageParams only, with no path. The same hit can come from any
     * checkout step.
     */
    fun trackPriceDetail(
        title: String,
        params: PackageParamsHSDTO?,
    ): HitEvent =
        HitEvent(
            name = "price_detail",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            ),
            params = ParamsHSDTO(
                packageParams = params
            )
        )

    /**
     * No packageParams is passed here. The package id and a non-null payment type go into
     * customParams, and the id also appears in the path. The return type is inferred as HitEvent.
     */
    fun trackCheckoutGoToPayment(title: String, hotelPackage: HotelPackageDto, paymentType: PaymentType) =
        HitEvent(
            name = "checkout_go_to_payment",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "package_id" to hotelPackage.packageId,
                    "payment_type" to paymentType
                )
            )
        )


    /**
     * The query is placed verbatim into "/search/<query>", as in every price chart and matrix
     * builder below. Each of them passes its query the same way.
     */
    fun trackMatrixToPriceChart(query: String): HitEvent =
        HitEvent(
            name = "matrix_to_price_chart",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "matrix",
                params = "/search/$query"
            )
        )

    /**
     * Reverse switch of trackMatrixToPriceChart, with the title set to the screen being left.
     */
    fun trackPriceChartToMatrix(query: String): HitEvent =
        HitEvent(
            name = "price_chart_to_matrix",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_chart",
                params = "/search/$query"
            )
        )

    /**
     * Same path rule, on the price chart title.
     */
    fun trackPriceChartAdditionally(query: String): HitEvent =
        HitEvent(
            name = "price_chart_additionally",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_chart",
                params = "/search/$query"
            )
        )

    /**
     * Both dates come from startDate. startDate records the old entry's start and endDate the new
     * entry's start, so together they record the date the user moved from and the date moved to,
     * along with both minimum prices.
     */
    fun trackPriceChartChangeDate(
        query: String,
        oldEntry: TourPriceChartEntryDto,
        newEntry: TourPriceChartEntryDto
    ): HitEvent =
        HitEvent(
            name = "price_chart_change_date",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_chart",
                params = "/search/$query"
            ),
            params = ParamsHSDTO(
                customParams = TourPriceChangeDateHSDTO(
                    oldMinPrice = oldEntry.price,
                    newMinPrice = newEntry.price,
                    startDate = oldEntry.startDate.toDate(),
                    endDate = newEntry.startDate.toDate()
                )
            )
        )

    /**
     * The search params arrive already mapped. Only the path is built here from the query.
     */
    fun trackPriceChartNewDateSearch(query: String, searchParams: SearchParamsHSDTO): HitEvent =
        HitEvent(
            name = "price_chart_new_date_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_chart",
                params = "/search/$query"
            ),
            params = ParamsHSDTO(
                searchParams = searchParams
            )
        )

    /**
     * Combines search params with the same typed date-change payload as trackPriceChartChangeDate.
     * The old entry is the matrix's middle entry, and the new one is the entry that was chosen.
     */
    fun trackMatrixNewDateSearch(
        searchParams: SearchParamsHSDTO,
        query: String,
        oldMiddleEntry: TourPriceMatrixEntryDto,
        newEntry: TourPriceMatrixEntryDto
    ): HitEvent =
        HitEvent(
            name = "matrix_new_date_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "matrix",
                params = "/search/$query"
            ),
            params = ParamsHSDTO(
                searchParams = searchParams,
                customParams = TourPriceChangeDateHSDTO(
                    oldMinPrice = oldMiddleEntry.price,
                    newMinPrice = newEntry.price,
                    startDate = oldMiddleEntry.startDate.toDate(),
                    endDate = newEntry.startDate.toDate()
                )
            )
        )

    /**
     * Load hit for the price chart, built from ready search params and the query path.
     */
    fun trackPriceChartLoaded(searchParams: SearchParamsHSDTO, query: String): HitEvent =
        HitEvent(
            name = "price_chart_loaded",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_chart",
                params = "/search/$query"
            ),
            params = ParamsHSDTO(
                searchParams = searchParams
            )
        )

    /**
     * Same as trackPriceChartLoaded on the matrix title. The trailing comma after the path is only
     * syntax.
     */
    fun trackMatrixLoaded(searchParams: SearchParamsHSDTO, query: String): HitEvent =
        HitEvent(
            name = "matrix_loaded",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "matrix",
                params = "/search/$query",
            ),
            params = ParamsHSDTO(
                searchParams = searchParams
            )
        )


    /**
     * The hit name is "order_change", and it is a PAGE_VIEW. The method name does not appear in
     * the payload.
     */
    fun trackOrderChangeTransfer(): HitEvent =
        HitEvent(
            name = "order_change",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "order_change"
            )
        )

    /**
     * EVENT with no params on the order_change title, before the reason is submitted.
     */
    fun trackOrderChangeCancellationClicked(): HitEvent =
        HitEvent(
            name = "order_change_cancellation_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "order_change"
            )
        )

    /**
     * orderId goes in as an Int under "id", unlike the payment builders, which turn it into text.
     * The reason text is stored verbatim.
     */
    fun trackOrderChangeReasonCancellationSubmit(
        orderId: Int,
        reason: String
    ): HitEvent =
        HitEvent(
            name = "order_change_reason_cancellation_submit",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "order_change_reason"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "id" to orderId,
                    "reason" to reason
                )
            )
        )

    /**
     * Logged on the reason screen title, after trackOrderChangeReasonCancellationSubmit in the
     * cancellation flow.
     */
    fun trackOrderChangeCancellationConfirmed(): HitEvent =
        HitEvent(
            name = "order_change_cancellation_confirmed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "order_change_reason"
            )
        )


    /**
     * Same shape as trackPriceChartAdditionally, on the matrix title.
     */
    fun trackMatrixAdditionally(query: String): HitEvent =
        HitEvent(
            name = "matrix_additionally",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "matrix",
                params = "/search/$query"
            )
        )


    /**
     * The update type label is passed through as given, on the "main" title.
     */
    fun trackAppUpdateShown(type: String): HitEvent =
        HitEvent(
            name = "app_update_shown",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "main"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "update_type" to type
                )
            )
        )

    /**
     * The nested answers are flattened with List.toString. [[1, 2], [3]] becomes "[[1, 2], [3]]",
     * so consumers must parse that text. The title is an empty string.
     */
    fun trackSurveyPopupAnswer(name: String, answer: List<List<Int>>): HitEvent =
        HitEvent(
            name = "survey_popup_answer",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = ""
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "name" to name,
                    "answers" to answer.toString()
                )
            )
        )


    /**
     * Acceptance of the update prompt, with no params.
     */
    fun trackAppUpdateAccept(): HitEvent =
        HitEvent(
            name = "app_update_accept",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "main"
            )
        )

    /**
     * The filter DTO is first converted by PackageFlightsFiltersMapper.toRequest, then wrapped in
     * the typed FlightsFiltersHSDTO. Any change to that mapper's output also changes this hit's
     * payload.
     */
    fun trackFlightsFiltersSubmit(packageId: Int, filters: PackageFlightsFiltersDto): HitEvent =
        HitEvent(
            name = "flights_filters_submit",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "flight_filters",
                params = "/packages/$packageId"
            ),
            params = ParamsHSDTO(
                customParams = FlightsFiltersHSDTO(
                    filtersRequest = PackageFlightsFiltersMapper.toRequest(filters)
                )
            )
        )

    /**
     * EVENT with no params on the hotel_offers title.
     */
    fun trackOperatorFilterClicked(): HitEvent =
        HitEvent(
            name = "operator_filter_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "hotel_offers"
            )
        )

    /**
     * The flight filter hits all use the "flight_filters" title and the package path. Only this
     * one and the three after it differ in hit name.
     */
    fun trackFlightsFiltersClicked(packageId: Int): HitEvent =
        HitEvent(
            name = "flights_filters_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "flight_filters",
                params = "/packages/$packageId"
            )
        )

    /**
     * Cancel counterpart of trackFlightsFiltersSubmit. It carries no filter payload.
     */
    fun trackFlightsFiltersCancel(packageId: Int): HitEvent =
        HitEvent(
            name = "flights_filters_cancel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "flight_filters",
                params = "/packages/$packageId"
            )
        )


    /**
     * Reset counterpart, with the same path and no params.
     */
    fun trackFlightsFiltersReset(packageId: Int): HitEvent =
        HitEvent(
            name = "flights_filters_reset",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "flight_filters",
                params = "/packages/$packageId"
            )
        )


    /**
     * The explore builders pass the path as page params exactly as given, without adding any
     * prefix.
     */
    fun trackExploreShare(path: String): HitEvent =
        HitEvent(
            name = "explore_share",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            )
        )

    /**
     * Position and tour number travel in the typed MelroNixStopPositionParamsHSDTO, not in a map.
     */
    fun trackStopPosition(
        position: Int,
        tourNumber: Int
    ): HitEvent =
        HitEvent(
            name = "stop_position",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search",
            ),
            params = ParamsHSDTO(
                customParams = MelroNixStopPositionParamsHSDTO(
                    hotelIndex = position,
                    hotelId = tourNumber
                )
            )
        )

    /**
     * The section type enum is stored under "type" as the value itself.
     */
    fun trackExploreLinkClicked(
        type: ExploreSectionType,
        path: String
    ): HitEvent =
        HitEvent(
            name = "explore_link_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            ),
            params = ParamsHSDTO(
                customParams = mapOf("type" to type)
            )
        )

    /**
     * Only groupedHotel.hotel.id is read. The rest of the grouped hotel is not sent.
     */
    fun trackExploreHotelClicked(
        groupedHotel: GroupedHotelDto,
        path: String
    ): HitEvent =
        HitEvent(
            name = "explore_hotel_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            ),
            params = ParamsHSDTO(
                customParams = mapOf("hotel_id" to groupedHotel.hotel.id)
            )
        )

    /**
     * Page view that opens the explore screen's sequence of loading hits.
     */
    fun trackExploreView(path: String): HitEvent =
        HitEvent(
            name = "explore",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            )
        )

    /**
     * First of the start/success/error loading trio, all of which share the explore title and
     * path.
     */
    fun trackExploreLoadingStart(path: String): HitEvent =
        HitEvent(
            name = "explore_loading_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            )
        )

    /**
     * Success partner of trackExploreLoadingStart, with no params.
     */
    fun trackExploreLoadingSuccess(path: String): HitEvent =
        HitEvent(
            name = "explore_loading_success",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            )
        )

    /**
     * error may be null and is then sent as a null value under "error".
     */
    fun trackExploreLoadingError(
        path: String,
        error: String?
    ): HitEvent =
        HitEvent(
            name = "explore_loading_error",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            ),
            params = ParamsHSDTO(
                customParams = mapOf("error" to error)
            )
        )

    /**
     * Same trio pattern as the first load, but for loading further pages.
     */
    fun trackExploreLoadingMoreStart(path: String): HitEvent =
        HitEvent(
            name = "explore_loading_more_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            )
        )

    /**
     * Success partner of trackExploreLoadingMoreStart.
     */
    fun trackExploreLoadingMoreSuccess(
        path: String
    ): HitEvent =
        HitEvent(
            name = "explore_loading_more_success",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            )
        )

    /**
     * Same null rule for error as trackExploreLoadingError.
     */
    fun trackExploreLoadingMoreError(
        path: String,
        error: String?
    ): HitEvent =
        HitEvent(
            name = "explore_loading_more_error",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            ),
            params = ParamsHSDTO(
                customParams = mapOf("error" to error)
            )
        )

    /**
     * Builds a SearchParamsDto from four values and maps it with
     * HitStorageSearchParamsMapper.mapTo. filterState, hotel and tour are left at their defaults,
     * unlike the compact search builders, which fill them.
     */
    fun trackExploreSearch(
        path: String,
        tourRequest: TourRequestPlainObject,
        hotels: List<GroupedHotelDto>,
        hotelCountries: GroupedHotelFiltersResponsePlainObject?,
        searchMetadata: SearchMetadataDto?
    ): HitEvent =
        HitEvent(
            name = "explore_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            ),
            params = ParamsHSDTO(
                searchParams = HitStorageSearchParamsMapper.mapTo(
                    SearchParamsDto(
                        tourRequest = tourRequest,
                        filter = hotelCountries,
                        groupedHotels = hotels,
                        metadata = searchMetadata
                    )
                )
            )
        )

    /**
     * The sort type enum is stored as the value under "type".
     */
    fun trackExploreSortChanged(
        type: MelroNixSortType,
        path: String
    ): HitEvent =
        HitEvent(
            name = "explore_sort_changed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "explore",
                params = path
            ),
            params = ParamsHSDTO(
                customParams = mapOf("type" to type)
            )
        )

    /**
     * position is zero-based and shifted by one in the name: 0 gives onboarding1 and 2 gives
     * onboarding3. There is no upper bound, unlike trackOnboardingStoriesViewed, which returns
     * null for out-of-range positions.
     */
    fun trackOnboardingPage(position: Int): HitEvent {
        return HitEvent(
            name = "onboarding${position + 1}",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )
    }

    /**
     * The push popup hits share the push_popup title, and granted and not granted are separate hit
     * names.
     */
    fun trackPushGranted(): HitEvent =
        HitEvent(
            name = "push_granted",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "push_popup"
            )
        )

    /**
     * Negative partner of trackPushGranted.
     */
    fun trackPushNotGranted(): HitEvent =
        HitEvent(
            name = "push_not_granted",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "push_popup"
            )
        )

    /**
     * Logged on the onboarding title, not on a separate agreement screen.
     */
    fun trackUserAgreementAccept(): HitEvent =
        HitEvent(
            name = "user_agreement_accept",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * PAGE_VIEW for the system permission step, apart from the push_popup view below.
     */
    fun trackPushPermission(): HitEvent =
        HitEvent(
            name = "push_permission",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "push_popup"
            )
        )

    /**
     * Page view whose name and title are both push_popup.
     */
    fun trackPushPopupView(): HitEvent =
        HitEvent(
            name = "push_popup",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "push_popup"
            )
        )

    /**
     * The page path is Uri.getPath, which is null for uris that are not hierarchical, and then no
     * path is sent. The type and provider enums go into the map as values.
     */
    fun trackPushOpen(type: LinkType, provider: LinkProvider, deeplink: Uri): HitEvent =
        HitEvent(
            name = "push_open",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "session",
                params = deeplink.path
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "type" to type,
                    "provider" to provider
                )
            )
        )

    /**
     * Fixed EVENT on the tooltip title, with no params.
     */
    fun trackTooltipCancellationPolicyShown(): HitEvent =
        HitEvent(
            name = "tooltip_cancellation_policy_shown",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "tooltip"
            )
        )

    /**
     * The promocode popup builders have inferred return types and share the "promocode" title.
     * This one alone is a PAGE_VIEW.
     */
    fun trackPromocodePopupView() =
        HitEvent(
            name = "promocode_popup",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "promocode"
            )
        )

    /**
     * EVENT with no params for copying the code.
     */
    fun trackPromocodePopupCopied() =
        HitEvent(
            name = "promocode_popup_copied",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "promocode"
            )
        )

    /**
     * The hit name string is kept exactly as written, since changing it would give the hit a
     * different name downstream.
     */
    fun trackPromocodePopupInvalid() =
        HitEvent(
            name = "promocode_popup_invalide",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "promocode"
            )
        )

    /**
     * EVENT with no params for cancelling the popup.
     */
    fun trackPromocodePopupCancel() =
        HitEvent(
            name = "promocode_popup_cancel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "promocode"
            )
        )

    /**
     * EVENT with no params for the confirming click.
     */
    fun trackPromocodePopupGreatClicked() =
        HitEvent(
            name = "promocode_popup_great_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "promocode"
            )
        )

    /**
     * A null message becomes an empty string, and the full stack trace is turned into one string,
     * which can be long. couponId stays a Long.
     */
    fun trackPromocodePopupError(couponId: Long, throwable: Throwable) =
        HitEvent(
            name = "promocode_popup_error",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "promocode"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "coupon_id" to couponId,
                    "error" to throwable.message.orEmpty(),
                    "trace" to throwable.stackTraceToString()
                )
            )
        )

    /**
     * The previous filters hits take the title from the caller and carry no params, so only the
     * hit name tells shown, opened, closed, changed and applied apart.
     */
    fun trackPreviousFiltersShown(title: String) =
        HitEvent(
            name = "previous_filters_shown",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            )
        )

    /**
     * Same shape as trackPreviousFiltersShown.
     */
    fun trackPreviousFiltersOpened(title: String) =
        HitEvent(
            name = "previous_filters_opened",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            )
        )

    /**
     * Same shape as trackPreviousFiltersShown.
     */
    fun trackPreviousFiltersClosed(title: String) =
        HitEvent(
            name = "previous_filters_closed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            )
        )

    /**
     * Same shape as trackPreviousFiltersShown.
     */
    fun trackPreviousFiltersChanged(title: String) =
        HitEvent(
            name = "previous_filters_changed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            )
        )

    /**
     * Same shape as trackPreviousFiltersShown.
     */
    fun trackPreviousFiltersApplied(title: String) =
        HitEvent(
            name = "previous_filters_applied",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            )
        )

    /**
     * The actualize builders share the same three custom keys and the package path. countryName
     * and operatorName may be null and are then sent as null values.
     */
    fun trackActualizeStart(
        packageId: Int,
        countryName: String?,
        operatorName: String?,
        params: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "actualize_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${packageId}"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "package_id" to packageId,
                    "country_name" to countryName,
                    "operator_name" to operatorName
                ),
                packageParams = params
            )
        )

    /**
     * Same payload as trackActualizeStart, with the hit name marking success.
     */
    fun trackActualizeSuccess(
        packageId: Int,
        countryName: String?,
        operatorName: String?,
        params: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "actualize_success",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${packageId}"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "package_id" to packageId,
                    "country_name" to countryName,
                    "operator_name" to operatorName
                ),
                packageParams = params
            )
        )

    /**
     * Adds error.message, which Throwable leaves null when no message was set. Unlike
     * trackPromocodePopupError, it is not replaced with an empty string.
     */
    fun trackActualizeFailed(
        packageId: Int,
        countryName: String?,
        operatorName: String?,
        error: Throwable,
        params: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "actualize_failed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${packageId}"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "package_id" to packageId,
                    "country_name" to countryName,
                    "operator_name" to operatorName,
                    "error" to error.message
                ),
                packageParams = params
            )
        )

    /**
     * Same payload as trackActualizeStart, under its own hit name.
     */
    fun trackActualizeFirst(
        packageId: Int,
        countryName: String?,
        operatorName: String?,
        params: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "actualize_first",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${packageId}"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "package_id" to packageId,
                    "country_name" to countryName,
                    "operator_name" to operatorName
                ),
                packageParams = params
            )
        )

    /**
     * Sends the action in the typed SupportSocialsParamsHSDTO, with the title chosen by the
     * caller.
     */
    fun trackSupportSocials(type: SupportAction, title: String): HitEvent {
        return HitEvent(
            name = "support_socials",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            ),
            params = ParamsHSDTO(
                customParams = SupportSocialsParamsHSDTO(type = type)
            )
        )
    }

    /**
     * Hotel path plus a caller title. There are no params, so the hotel is identified only through
     * the path.
     */
    fun trackShareHotel(hotelId: Int, title: String): HitEvent {
        return HitEvent(
            name = "share_hotel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/hotels/${hotelId}"
            )
        )
    }

    /**
     * Same shape as trackShareHotel, under a different hit name.
     */
    fun trackHotelToFavourites(hotelId: Int, title: String): HitEvent {
        return HitEvent(
            name = "hotel_to_favourites",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/hotels/${hotelId}"
            )
        )
    }

    /**
     * Page view with no params for the support screen.
     */
    fun trackSupportView(): HitEvent {
        return HitEvent(
            name = "support",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "support"
            )
        )
    }

    /**
     * Same payload as the other checkout package hits. The return type is inferred as HitEvent.
     */
    fun trackPackageFound(
        hotelPackage: HotelPackageDto,
        packageParams: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "package_found",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "checkout",
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * Sent with hit type EVENT, not PAGE_VIEW. The title and the package id come from the caller.
     */
    fun trackPackageView(
        title: String,
        packageId: Int,
        packageParams: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "package",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/${packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = packageParams
            )
        )

    /**
     * The path, provider and error are all read from the exception. Page params therefore follow
     * exception.path even when it differs from the opened link.
     */
    fun trackDeeplinkFailed(exception: DeepLinkException): HitEvent {
        return HitEvent(
            name = "deeplink_failed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "session",
                params = exception.path
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "provider" to exception.provider,
                    "error" to exception.error,
                )
            )
        )
    }

    /**
     * The hit name and title use the tour_feed prefix. The path is built from hotel.id, and the
     * adjacent tour travels inside HotelParamsHSDTO with the request and the hotel.
     */
    fun trackMelroNixProfitablyTourClicked(
        tourRequest: TourRequestPlainObject,
        hotel: HotelDto,
        tour: HotelAdjacentTourDto,
    ) = HitEvent(
        name = "tour_feed_profitably_tour_clicked",
        type = HitTypeHSDTO.EVENT,
        page = PageHSDTO(
            url = SOURCE_URL,
            title = "tour_feed",
            params = "/hotels/${hotel.id}"
        ),
        params = ParamsHSDTO(
            hotelParams = HotelParamsHSDTO(
                tourRequest = tourRequest,
                hotel = hotel,
                adjacentTour = tour
            )
        )
    )

    /**
     * The search params arrive already mapped. path is sent verbatim as page params.
     */
    fun trackTourSearch(path: String, searchParams: SearchParamsHSDTO): HitEvent =
        HitEvent(
            name = "tour_search",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search",
                params = path
            ),
            params = ParamsHSDTO(
                searchParams = searchParams
            )
        )

    /**
     * The hit name string is kept exactly as written. Only the "tour" title goes with it.
     */
    fun trackToChosen() =
        HitEvent(
            name = "TO_chosen",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "tour"
            )
        )

    /**
     * EVENT with no params on the "tour" title.
     */
    fun trackFoodTypeChosen() =
        HitEvent(
            name = "food_type_chosen",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "tour"
            )
        )

    /**
     * Page view for the price alert frame, paired with the click hit below.
     */
    fun trackPriceAlertFrame() =
        HitEvent(
            name = "price_alert_frame",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_alert"
            )
        )

    /**
     * EVENT with no params for the price alert link click.
     */
    fun trackPriceAlertClickUrl() =
        HitEvent(
            name = "price_alert_click_url",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "price_alert"
            )
        )

    /**
     * Stores placement.name, the enum constant's name string, rather than the enum value. Renaming
     * a constant therefore changes the logged value.
     */
    fun trackAdBannerLoadSuccess(placement: AdPlacement) =
        HitEvent(
            name = "ad_banner_load_success",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "placement" to placement.name,
                )
            )
        )

    /**
     * Same placement rule as trackAdBannerLoadSuccess, plus the error text verbatim.
     */
    fun trackAdBannerLoadFailed(placement: AdPlacement, error: String) =
        HitEvent(
            name = "ad_banner_load_failed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "placement" to placement.name,
                    "error" to error
                )
            )
        )

    /**
     * The onboarding pay hits share the onboarding title and carry no params.
     */
    fun trackOnboardingPayUnderstandClicked(): HitEvent =
        HitEvent(
            name = "onboarding_pay_understand_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * The hit name is search_gallery, and it is an EVENT on the search title despite "View" in the
     * method name.
     */
    fun trackSearchGalleryView(): HitEvent =
        HitEvent(
            name = "search_gallery",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search"
            )
        )

    /**
     * Banner shown, one of the shown/closed/clicked group.
     */
    fun trackOnboardingPayBannerShown(): HitEvent =
        HitEvent(
            name = "onboarding_pay_banner_shown",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * Click hit in the onboarding pay group.
     */
    fun trackOnboardingPayAfterPayClicked(): HitEvent =
        HitEvent(
            name = "onboarding_pay_after_pay_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * Returns the supertype Event and may return null, so callers must handle a missing hit.
     */
    fun trackOnboardingStoriesViewed(position: Int): Event? {
        // Only positions 0 to 4 have a name, and position 0 gives the suffix _1.
        val name = when(position) {
            0 -> "onboarding_pay_stories_viewed_1"
            1 -> "onboarding_pay_stories_viewed_2"
            2 -> "onboarding_pay_stories_viewed_3"
            3 -> "onboarding_pay_stories_viewed_4"
            // Any other position, for example 5 or -1, leaves through the else branch by returning
            // null before a HitEvent is built.
            4 -> "onboarding_pay_stories_viewed_5"
            else -> return null
        }
        // HitEvent is returned where Event? is declared, which compiles only because HitEvent is a
        // subtype of Event.
        return HitEvent(
            name = name,
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )
    }

    /**
     * Close hit for the onboarding pay banner.
     */
    fun trackOnboardingPayBannerClosed(): HitEvent =
        HitEvent(
            name = "onboarding_pay_banner_closed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * Click hit for the onboarding pay banner.
     */
    fun trackOnboardingPayBannerClicked(): HitEvent =
        HitEvent(
            name = "onboarding_pay_banner_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "onboarding"
            )
        )

    /**
     * Session hits use the "session" title with no params.
     */
    fun trackSessionStart(): HitEvent =
        HitEvent(
            name = "session_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "session"
            )
        )

    /**
     * End partner of trackSessionStart.
     */
    fun trackSessionEnd(): HitEvent =
        HitEvent(
            name = "session_end",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "session"
            )
        )

    /**
     * Both version strings are stored as given. Nothing here compares or parses them.
     */
    fun trackSessionAppUpdated(previousVersion: String, currentVersion: String): HitEvent =
        HitEvent(
            name = "session_app_updated",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "main"
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "prev_app_version" to previousVersion,
                    "current_app_version" to currentVersion
                )
            )
        )

    /**
     * Like trackPushOpen, but with a deferred flag. The path comes from Uri.getPath and can be
     * null, and the Boolean is stored as is.
     */
    fun trackLinkOpen(type: LinkType, provider: LinkProvider, deeplink: Uri, isDeferred: Boolean): HitEvent =
        HitEvent(
            name = "link_open",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "session",
                params = deeplink.path
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "type" to type,
                    "provider" to provider,
                    "deferred" to isDeferred
                )
            )
        )

    /**
     * Pulls seven values from the order and the package. order.id goes through ?.toString, so a
     * missing id is sent as null. The nested total and bonuses are read without null checks.
     */
    fun trackTransaction(
        title: String,
        order: OrderDto,
        hotelPackage: HotelPackageDto,
        params: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "transaction",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/${hotelPackage.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params,
                customParams = mapOf(
                    "package_id" to hotelPackage.packageId,
                    "payment_type" to order.paymentType,
                    "order_id" to order.id?.toString(),
                    "price" to order.total.totalPrice,
                    "promocode" to order.bonuses.couponCode,
                    "bonuses_used" to order.bonuses.bonusGranted,
                    "order_state" to order.state
                )
            )
        )

    /**
     * The package id and payment type come from the booking and not from a HotelPackageDto, so the
     * start hit can be built before an order exists.
     */
    fun trackTransactionStart(
        title: String,
        booking: BookingDto,
        params: PackageParamsHSDTO?
    ) =
        HitEvent(
            name = "transaction_start",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/${booking.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params,
                customParams = mapOf(
                    "package_id" to booking.packageId,
                    "payment_type" to booking.paymentType
                )
            )
        )

    /**
     * Adds flight_pair_id and the error text to the start payload. Note that params comes before
     * booking in the parameter list here.
     */
    fun trackTransactionFailed(
        title: String,
        params: PackageParamsHSDTO?,
        booking: BookingDto,
        error: String
    ) =
        HitEvent(
            name = "transaction_failed",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/packages/${booking.packageId}"
            ),
            params = ParamsHSDTO(
                packageParams = params,
                customParams = mapOf(
                    "package_id" to booking.packageId,
                    "flight_pair_id" to booking.flightPairId,
                    "payment_type" to booking.paymentType,
                    "error" to error
                )
            )
        )


    /**
     * The path is built from tourRequest.query, for example query "abc" gives "/search/abc". Only
     * the page is set, and params keeps its default.
     */
    fun trackMelroNixMap(tourRequest: TourRequestPlainObject, title: String): HitEvent =
        HitEvent(
            name = "tour_feed_map",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = "/search/${tourRequest.query}"
            ),
        )


    /**
     * EVENT on a caller title with no path. The trailing commas are only syntax.
     */
    fun trackMelroNixMapPointClicked(title: String): HitEvent =
        HitEvent(
            name = "tour_feed_map_point_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
            ),
        )

    /**
     * Cluster counterpart of trackMelroNixMapPointClicked.
     */
    fun trackMelroNixMapClusterClicked(title: String): HitEvent =
        HitEvent(
            name = "tour_feed_map_cluster_clicked",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title
            )
        )

    /**
     * The query is placed into "/search/<query>" as given.
     */
    fun trackToursNotFound(query: String): HitEvent {
        return HitEvent(
            name = "tours_not_found",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search",
                params = "/search/${query}"
            )
        )
    }

    /**
     * path is passed through verbatim.
     */
    fun trackSearchToFavourites(path: String): HitEvent {
        return HitEvent(
            name = "search_to_favourites",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "search",
                params = path
            )
        )
    }

    /**
     * Hotel path built from the id, with no params.
     */
    fun trackHotelNotFound(hotelId: Int): HitEvent {
        return HitEvent(
            name = "hotel_not_found",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = "hotel",
                params = "/hotels/${hotelId}"
            )
        )
    }

    /**
     * Core compact search page view. The FromTourRequest variant calls it after mapping its DTOs.
     */
    fun trackCompactSearchView(
        title: String,
        path: String,
        searchParams: SearchParamsHSDTO,
    ): HitEvent {
        return HitEvent(
            name = "compact_search",
            type = HitTypeHSDTO.PAGE_VIEW,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = path
            ),
            params = ParamsHSDTO(
                searchParams = searchParams,
            )
        )
    }

    /**
     * All the fields other than title, path and tourRequest default to empty or null, so a caller
     * can log with only the request and add fields as they become available.
     */
    fun trackCompactSearchViewFromTourRequest(
        title: String,
        path: String,
        tourRequest: TourRequestPlainObject,
        groupedHotels: List<GroupedHotelDto> = emptyList(),
        hotelCountries: GroupedHotelFiltersResponsePlainObject? = null,
        searchMetadata: SearchMetadataDto? = null,
        torlaVelDto: TorlaVelDto? = null,
        hotelDto: HotelDto? = null,
        tourDto: HotelTourDto? = null
    ): HitEvent {
        // Every optional argument is copied into the DTO, including filterState, hotel and tour,
        // which trackExploreSearch leaves at their defaults.
        val searchParamsDto = SearchParamsDto(
            tourRequest = tourRequest,
            filter = hotelCountries,
            groupedHotels = groupedHotels,
            metadata = searchMetadata,
            filterState = torlaVelDto,
            hotel = hotelDto,
            tour = tourDto
        )
        // Delegates so that the name, type and page layout live only in trackCompactSearchView,
        // and this method only adds the mapping step.
        return trackCompactSearchView(
            title = title,
            path = path,
            searchParams = HitStorageSearchParamsMapper.mapTo(searchParamsDto)
        )
    }

    /**
     * EVENT counterpart of trackCompactSearchView with the same page and params layout.
     */
    fun trackCompactSearchCancel(
        title: String,
        path: String,
        searchParams: SearchParamsHSDTO,
    ): HitEvent {
        return HitEvent(
            name = "compact_search_cancel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = path
            ),
            params = ParamsHSDTO(
                searchParams = searchParams,
            )
        )
    }

    /**
     * Same defaults and DTO assembly as trackCompactSearchViewFromTourRequest, ending in the
     * cancel hit.
     */
    fun trackCompactSearchCancelFromTourRequest(
        title: String,
        path: String,
        tourRequest: TourRequestPlainObject,
        groupedHotels: List<GroupedHotelDto> = emptyList(),
        hotelCountries: GroupedHotelFiltersResponsePlainObject? = null,
        searchMetadata: SearchMetadataDto? = null,
        torlaVelDto: TorlaVelDto? = null,
        hotelDto: HotelDto? = null,
        tourDto: HotelTourDto? = null
    ): HitEvent {
        // The DTO is built the same way as in the view variant, so the view and cancel hits
        // describe the search in matching terms.
        val searchParamsDto = SearchParamsDto(
            tourRequest = tourRequest,
            filter = hotelCountries,
            groupedHotels = groupedHotels,
            metadata = searchMetadata,
            filterState = torlaVelDto,
            hotel = hotelDto,
            tour = tourDto
        )
        // Delegates to trackCompactSearchCancel after mapping the DTO.
        return trackCompactSearchCancel(
            title = title,
            path = path,
            searchParams = HitStorageSearchParamsMapper.mapTo(searchParamsDto)
        )
    }

    /**
     * searchParams describes the search before the change. customParams holds
     * TourRequestMapper.toApplyParams of the new request, so one hit carries both the state before
     * the change and the request after it.
     */
    fun trackCompactSearchApply(
        title: String,
        path: String,
        searchParams: SearchParamsHSDTO,
        newTourRequest: TourRequestPlainObject
    ): HitEvent {
        return HitEvent(
            name = "compact_search_apply",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = title,
                params = path
            ),
            params = ParamsHSDTO(
                searchParams = searchParams,
                customParams = TourRequestMapper.toApplyParams(
                    from = newTourRequest,
                )
            )
        )
    }

    /**
     * Takes two requests. The old one feeds SearchParamsDto and the search params, and the new one
     * goes to the apply params. Swapping them would log the new request as the previous state.
     */
    fun trackCompactSearchFromTourRequest(
        title: String,
        path: String,
        oldTourRequest: TourRequestPlainObject,
        newTourRequest: TourRequestPlainObject,
        groupedHotels: List<GroupedHotelDto> = emptyList(),
        hotelCountries: GroupedHotelFiltersResponsePlainObject? = null,
        searchMetadata: SearchMetadataDto? = null,
        torlaVelDto: TorlaVelDto? = null,
        hotelDto: HotelDto? = null,
        tourDto: HotelTourDto? = null
    ): HitEvent {
        // Built from oldTourRequest on purpose, together with the other optional fields.
        val searchParamsDto = SearchParamsDto(
            tourRequest = oldTourRequest,
            filter = hotelCountries,
            groupedHotels = groupedHotels,
            metadata = searchMetadata,
            filterState = torlaVelDto,
            hotel = hotelDto,
            tour = tourDto
        )
        // newTourRequest bypasses the search mapper and reaches TourRequestMapper inside
        // trackCompactSearchApply.
        return trackCompactSearchApply(
            title = title,
            path = path,
            searchParams = HitStorageSearchParamsMapper.mapTo(searchParamsDto),
            newTourRequest = newTourRequest
        )
    }

    /**
     * Survey hits use an empty title and identify the survey only by the "name" key.
     */
    fun trackSurveyPopupShow(name: String): HitEvent {
        return HitEvent(
            name = "survey_popup_show",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = ""
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "name" to name,
                )
            )
        )
    }

    /**
     * Cancel partner of trackSurveyPopupShow, with the same key.
     */
    fun trackSurveyPopupCancel(name: String): HitEvent {
        return HitEvent(
            name = "survey_popup_cancel",
            type = HitTypeHSDTO.EVENT,
            page = PageHSDTO(
                url = SOURCE_URL,
                title = ""
            ),
            params = ParamsHSDTO(
                customParams = mapOf(
                    "name" to name
                )
            )
        )
    }

    /**
     * Builds the transaction event whose secret is the SHA-256 hash of the order's secret stamp.
     */
    fun buildTransactionAfltEvent(order: OrderDto): AnalyticsEvent {
        // Standard algorithm name for MessageDigest.getInstance. Java platforms are required to
        // provide SHA-256.
        val SHA_256 = "SHA-256"
        // toByteArray encodes the stamp as UTF-8, and the digest is 32 bytes whatever the stamp
        // length. The bytes are then turned into text by the toHexString extension.
        val secretHash = MessageDigest.getInstance(SHA_256).digest(
            order.secretStamp.toByteArray()

        ).toHexString()

        // order.id!! throws NullPointerException when the order has no id, so this may only be
        // called for orders that already have an id. Unlike the other builders, it returns an
        // AnalyticsEvent with a name and params only, with no page or hit type.
        return AnalyticsEvent(
            name = "transaction_aflt_trigger",
            params = mapOf(
                "order_id" to order.id!!,
                "secret" to secretHash
            )
        )
    }
}
