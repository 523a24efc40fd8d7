/*
 * Holds the analytics string constants, grouped into nested objects: event names under Name,
 * parameter keys under Property and Common, screen titles under Title, and one object per screen
 * holding its screenViewKey. Every value is a compile-time const string, so callers inline it and
 * a change here takes effect only after those callers are recompiled. The few keys built by
 * concatenation are also resolved at compile time, so there is no shared state and no
 * initialisation or call order to respect. In several places the Kotlin name differs from the
 * string value, so search by value as well as by name.
 */
package level.travel.model.analytic_objects

object AnalyticConstants {

    object Property {

        /**
         * A parameter key whose value matches its Kotlin name, unlike many of the event names
         * below.
         */
        const val clientId = "clientId"
    }

    /**
     * Event names. The values are lowercase snake_case strings, but several Kotlin names do not
     * match their value; for example, hotelShare gives share_hotel and similarAlternative gives
     * alternative_package. When tracing an event, look it up by its string value.
     */
    object Name {
        const val rottenShown = "rotten_shown"
        const val matrixNewDateSearch = "matrix_new_date_search"
        const val userAgreementAccept = "user_agreement_accept"
        const val hotelToFavourites = "hotel_to_favourites"
        const val hotelShare = "share_hotel"
        const val showAllReviewsHotel = "show_all_reviews_hotel"
        /**
         * Unlike its neighbours, this identifier is itself snake_case, and its value is the same
         * text.
         */
        const val explore_another = "explore_another"
        const val pushOpen = "push_open"
        const val linkOpen = "link_open"
        const val exploreShare = "explore_share"
        const val deeplinkFailed = "deeplink_failed"
        const val openFavouritePackage = "open_favourite_package"
        const val openFavouriteHotel = "open_favourite_hotel"
        const val openFavouriteSearch = "open_favourite_search"
        /**
         * All four melroNix names produce strings beginning with tour_feed, the same text as
         * Title.melroNix. None of the values contains melroNix.
         */
        const val melroNixMap = "tour_feed_map"
        const val melroNixMapClusterClicked = "tour_feed_map_cluster_clicked"
        const val melroNixMapPointClicked = "tour_feed_map_point_clicked"
        const val melroNixProfitablyTourClicked = "tour_feed_profitably_tour_clicked"
        const val foodTypeChosen = "food_type_chosen"
        const val exploreSearch = "explore_search"
        const val rateAppShown = "rate_app_shown"
        const val galleryHotel = "gallery_hotel"
        const val adBannerLoadSuccess = "ad_banner_load_success"
        const val adBannerLoadFailed = "ad_banner_load_failed"
        const val actualizeFirst = "actualize_first"
        const val actualizeSuccess = "actualize_success"
        const val actualizeStart = "actualize_start"
        const val actualizeFailed = "actualize_failed"
        const val supportSocials = "support_socials"
        const val appUpdateShown = "app_update_shown"
        const val appUpdateAccept = "app_update_accept"
        const val pushPermission = "push_permission"
        const val pushNotGranted = "push_not_granted"
        const val pushGranted = "push_granted"
        const val onboardingPayBannerClosed = "onboarding_pay_banner_closed"
        const val onboardingPayBannerClicked = "onboarding_pay_banner_clicked"
        const val onboardingPayBannerShown = "onboarding_pay_banner_shown"
        const val onboardingPayUnderstandClicked = "onboarding_pay_understand_clicked"
        const val onboardingPayAfterPayClicked = "onboarding_pay_after_pay_clicked"
        const val paymentSuccessful = "payment_successful"
        const val paymentFailed = "payment_failed"
        const val transactionFailed = "transaction_failed"
        const val paymentStart = "payment_start"
        const val transactionStart = "transaction_start"
        /**
         * These are listed from fifth down to first. The ordinal word in each name matches the
         * digit at the end of its value; for example, Fourth gives
         * onboarding_pay_stories_viewed_4.
         */
        const val onboardingPayStoriesViewedFifth = "onboarding_pay_stories_viewed_5"
        const val onboardingPayStoriesViewedFourth = "onboarding_pay_stories_viewed_4"
        const val onboardingPayStoriesViewedThird = "onboarding_pay_stories_viewed_3"
        const val onboardingPayStoriesViewedSecond = "onboarding_pay_stories_viewed_2"
        const val onboardingPayStoriesViewedFirst = "onboarding_pay_stories_viewed_1"
        /**
         * Holds the same string as Title.pushPopup, but the two are separate constants, so
         * changing one leaves the other unchanged.
         */
        const val pushPopup = "push_popup"
        const val priceAlertClickUrl = "price_alert_click_url"
        /**
         * The value is just onboarding, which equals Title.onboarding, rather than a longer string
         * as the identifier might suggest.
         */
        const val onboardingIntroGenericName = "onboarding"
        /**
         * These are numbered 1 to 4 with the same digits as Title.checkout1 to checkout4, but each
         * set is written out on its own, so renumbering one set does not touch the other.
         */
        const val checkoutNavigation1 = "checkout_navigation_1"
        const val checkoutNavigation2 = "checkout_navigation_2"
        const val checkoutNavigation3 = "checkout_navigation_3"
        const val checkoutNavigation4 = "checkout_navigation_4"
        const val previousFiltersOpened = "previous_filters_opened"
        const val previousFiltersClosed = "previous_filters_closed"
        const val previousFiltersChanged = "previous_filters_changed"
        const val previousFiltersApplied = "previous_filters_applied"
        const val flightsFiltersClicked = "flights_filters_clicked"
        const val flightsFiltersReset = "flights_filters_reset"
        const val flightsFiltersCancel = "flights_filters_cancel"
        const val flightsFiltersSubmit = "flights_filters_submit"
        const val previousFiltersShown = "previous_filters_shown"
        /**
         * Like registration, explore, support, favourites and map further down, this value equals
         * the Title constant with the same name. They are distinct constants that only share text.
         */
        const val auth = "auth"
        const val authStarted = "auth_started"
        const val authCheckEmail = "auth_check_email"
        const val authSuccessfull = "auth_successfull"
        const val authContinue = "auth_continue"
        const val authPassword = "auth_password"
        const val authError = "auth_error"
        const val authSocial = "auth_social"
        const val authPasswordSent = "auth_password_sent"
        const val authCheckEmailClicked = "auth_check_email_clicked"
        const val authPasswordForgetClicked = "auth_password_forget_clicked"
        const val authPhoneCode = "auth_phone_code"
        const val authPhoneCodeNew = "auth_phone_code_new"
        const val authPhoneCodeSent = "auth_phone_code_sent"
        const val authPopup = "auth_popup"
        const val authPopupContinue = "auth_popup_continue"
        const val authPopupHidden = "auth_popup_hidden"
        const val registrationStarted = "registration_started"
        const val registrationSuccess = "registration_success"
        const val registrationFailed = "registration_failed"
        const val sessionEnd = "session_end"
        const val sessionStart = "session_start"
        const val sessionAppUpdated = "session_app_updated"
        const val stopPosition = "stop_position"
        const val sessionFirst = "session_first"
        const val explore = "explore"
        const val searchGallery = "search_gallery"
        const val hotelToursSearchCompleted = "hotel_tours_search_completed"
        const val priceDetail = "price_detail"
        /**
         * The uppercase TO makes this the only event value here containing capitals, so any
         * case-sensitive comparison must use it exactly as written.
         */
        const val tourOperatorChosen = "TO_chosen"
        const val passportLater = "passport_later"
        const val support = "support"
        const val promocodePopupCancel = "promocode_popup_cancel"
        const val promocodePopupError = "promocode_popup_error"
        const val promocodePopupInvalide = "promocode_popup_invalide"
        const val promocodePopupCopied = "promocode_popup_copied"
        const val promocodePopupGreatClicked = "promocode_popup_great_clicked"
        const val priceDecreased = "price_decreased"
        const val priceChangeConfirmed = "price_change_confirmed"
        const val priceIncreased = "price_increased"
        const val priceChange = "price_change"
        const val checkoutGoToPayment = "checkout_go_to_payment"
        const val showTours = "show_tours"
        const val nextTourist = "next_tourist"
        const val checkoutAddInsuranceClicked = "checkout_add_insurance_clicked"
        const val checkoutObtainClient = "checkout_obtain_client"
        const val orderChange = "order_change"
        const val orderChangeReason = "order_change_reason"
        const val orderChangeReasonCancellationSubmit = "order_change_reason_cancellation_submit"
        const val orderChangeEnterClicked = "order_change_enter_clicked"
        const val orderChangeCancellationClicked = "order_change_cancellation_clicked"
        const val orderChangeCancellationConfirmed = "order_change_cancellation_confirmed"
        const val tooltipCancellationPolicyShown = "tooltip_cancellation_policy_shown"
        const val changeData = "change_data"
        const val changeDataTour = "change_data_tour"
        const val similarToursStart = "similar_tours_start"
        const val similarPackagesFound = "similar_packages_found"
        const val packagesNotFound = "packages_not_found"
        const val toursNotFound = "tours_not_found"
        /**
         * This name and the next one carry a similar prefix that their values lack: they give
         * alternative_package and hotel_packages.
         */
        const val similarAlternative = "alternative_package"
        const val similarHotelPackages = "hotel_packages"
        const val searchCompleted = "search_completed"
        const val promocodePopup = "promocode_popup"
        const val savedTourist = "saved_tourist"
        const val buyerDataSaved = "buyer_data_saved"
        const val favourites = "favourites"
        const val addWishes = "add_wishes"
        const val packageToFavourites = "package_to_favourites"
        const val hotelSearch = "hotel_search"
        const val hotelNotFound = "hotel_not_found"
        const val searchToFavourites = "search_to_favourites"
        const val shareCheckout = "share_checkout"
        const val shareFavourites = "share_favourites"
        const val goToSearch = "go_to_search"
        const val matrixAdditionally = "matrix_additionally"
        const val priceChartAdditionally = "price_chart_additionally"
        const val priceChartChangeDate = "price_chart_change_date"
        const val priceChartLoaded = "price_chart_loaded"
        const val priceChartNewDateSearch = "price_chart_new_date_search"
        const val priceChartToMatrix = "price_chart_to_matrix"
        const val matrixLoaded = "matrix_loaded"
        const val matrixToPriceChart = "matrix_to_price_chart"
        const val compactSearch = "compact_search"
        const val compactSearchApply = "compact_search_apply"
        const val compactSearchCancel = "compact_search_cancel"
        const val departureApply = "departure_apply"
        const val destinationApply = "destination_apply"
        const val peopleApply = "people_apply"
        const val calendarApply = "calendar_apply"
        const val calendarDateClick = "calendar_date_click"
        const val registration = "registration"
        const val transaction = "transaction"
        const val tourSearch = "tour_search"
        const val packageFound = "package_found"
        const val exploreSortChanged = "explore_sort_changed"
        const val exploreLoadingStart = "explore_loading_start"
        const val exploreLoadingSuccess = "explore_loading_success"
        const val exploreLoadingError = "explore_loading_error"
        const val exploreLoadingMoreStart = "explore_loading_more_start"
        const val exploreLoadingMoreSuccess = "explore_loading_more_success"
        const val exploreLoadingMoreError = "explore_loading_more_error"
        const val exploreLinkClicked = "explore_link_clicked"
        const val exploreHotelClicked = "explore_hotel_clicked"
        const val surveyPopupShow = "survey_popup_show"
        const val surveyPopupAnswer = "survey_popup_answer"
        const val surveyPopupCancel = "survey_popup_cancel"
        const val map = "map"
    }

    /**
     * Base screen key for hotel details; the nested SearchTour key is built from it.
     */
    object HotelDetails {
        const val screenViewKey = "HotelDetails"

        object SearchTour {
           /**
            * The AnalyticConstants qualifier is needed because inside this nested object a bare
            * SearchTour would resolve to the object itself, so the constant would refer to its own
            * value. Joined with a dot, the result is HotelDetails.SearchTour.
            */
           const val screenViewKey = HotelDetails.screenViewKey + "." + AnalyticConstants.SearchTour.screenViewKey
        }
    }

    object Contacts {
        const val screenViewKey = "Contacts"

    }

    object StoreReview {
        const val screenViewKey = "StoreReview"
    }

    object Booking {
        const val screenViewKey = "Booking"

        /**
         * Groups an event name with two parameter key names. Only the key names are held here; the
         * values sent under those keys are not.
         */
        object AfltTrigger {
            const val eventName = "transaction_aflt_trigger"
            const val orderId = "order_id"
            const val secret = "secret"
        }
    }

    object PriceAlert {
        const val screenViewKey = "PriceAlert"
    }

    object Common {
        const val screenView = "screen_view"
        const val screen = "screen"

        /**
         * Click labels follow a single pattern: button, a dot, the control name, a space, then
         * click. For example, backButton gives button.back click. New entries should keep this
         * form so the labels stay uniform.
         */
        object ClickEvents {
            const val cancelButton = "button.cancel click"
            const val applyButton = "button.apply click"
            const val callButton = "button.call click"
            const val shareButton = "button.share click"
            const val backButton = "button.back click"
        }

        /**
         * These two are plain words placed outside ClickEvents, so they do not follow the button
         * label pattern.
         */
        const val message = "message"
        const val filtersState = "filters_state"
    }

    object SearchTour {
        /**
         * This key is the suffix of the HotelDetails, MelroNix and HotelRoomOffers SearchTour
         * keys, so changing it changes all three.
         */
        const val screenViewKey = "SearchTour"

    }

    /**
     * Screen titles, which are separate from the screenViewKey values further down. Titles are
     * short lowercase snake_case words, while screen keys are CamelCase names, sometimes joined
     * with dots.
     */
    object  Title {
        /** Main screen */
        const val main = "main"
        /** Registration screen */
        const val registration = "registration"
        /** Hotel details screen */
        const val hotel = "hotel"
        /** Push popup */
        const val pushPopup = "push_popup"
        /** Flight filters screen */
        const val flightFilters = "flight_filters"
        /** Auth screen */
        const val auth = "auth"
        /** Payment screen */
        const val payment = "payment"
        /** Departure city screen (autocomplete) */
        const val departure = "departure"
        /** Destination city screen (autocomplete) */
        const val destination = "destination"
        /** Calendar */
        const val calendar = "calendar"
        /** Launch */
        const val launch = "launch"
        /** Checkout pages */
        const val checkout = "checkout"
        /**
         * The numbered pages fall under the checkout doc comment above. The plain checkout
         * constant is the same word with no number.
         */
        const val checkout1 = "checkout1"
        const val checkout2 = "checkout2"
        const val checkout3 = "checkout3"
        const val checkout4 = "checkout4"
        /** Order change */
        const val orderChange = "order_change"
        const val orderChangeReason = "order_change_reason"
        /** Deeplink screen */
        const val deeplink = "deeplink"
        /** Explore screen */
        const val explore = "explore"
        /** Orders screen */
        const val orders = "orders"
        /** Container order screens */
        const val order = "order"
        /** Onboarding screens */
        const val onboarding = "onboarding"
        /** Price chart */
        const val priceChart = "price_chart"
        /** Price alert */
        const val priceAlert = "price_alert"

        /**
         * From here on the titles have no doc comments, and each value is its own name written in
         * lowercase snake_case.
         */
        const val navigation = "navigation"

        const val tour = "tour"

        const val search = "search"

        const val matrix = "matrix"

        const val favourites = "favourites"

        const val map = "map"

        const val people = "people"

        const val session = "session"

        /**
         * The value is tour_feed, the same prefix used by the melroNix event names in Name.
         */
        const val melroNix = "tour_feed"

        const val tooltip = "tooltip"

        const val promocode = "promocode"

        const val support = "support"

        const val rateApp = "rate_app"
    }

    object SelectDepartureCity {
        const val screenViewKey = "SelectDepartureCity"
    }

    object SelectDestinationPlace {
        const val screenViewKey = "SelectDestinationPlace"
    }

    object SelectElroLia {
        const val screenViewKey = "SelectElroLia"
    }

    object Splash {
        const val screenViewKey = "Splash"
    }

    object TouristsNumber {
        /**
         * The value SelectTouristsNumber is longer than the object name, so search for this string
         * rather than for TouristsNumber.
         */
        const val screenViewKey = "SelectTouristsNumber"
    }

    object Payment {
        const val screenViewKey = "Payment"
    }

    object PaymentSecure {
        const val screenViewKey = "PaymentSecure"
    }

    object PaymentStatus {
        const val screenViewKey = "PaymentStatus"
    }

    object SearchTourStatus {
        const val screenViewKey = "SearchTourStatus"
    }

    object MelroNix {
        /**
         * Base key; the nested SearchTour key below appends a dot and the shared suffix to it.
         */
        const val screenViewKey = "MelroNix"

        object SearchTour {
            /**
             * Built the same way as HotelDetails.SearchTour, giving "MelroNix.SearchTour".
             */
            const val screenViewKey = MelroNix.screenViewKey + "." + AnalyticConstants.SearchTour.screenViewKey
        }
    }

    object OrderDetails {
        const val screenViewKey = "OrderDetails"
    }

    object FenvoTra {
        const val screenViewKey = "FenvoTra"
    }

    object MelroNixSearch {
        const val screenViewKey = "MelroNixSearch"
    }

    object TorlaVel {
        const val screenViewKey = "TorlaVel"
    }

    object HotelRoom {
        const val screenViewKey = "HotelRoom"
    }


    /**
     * Base for the two derived keys below, BottomSheet and SearchTour, so renaming it changes both
     * of them.
     */
    object HotelRoomOffers {
        const val screenViewKey = "HotelRoomOffers"

        object BottomSheet {
            /**
             * The PansionOffers part is a literal rather than another constant, giving
             * HotelRoomOffers.PansionOffers. AnalyticGoal spells out this same text itself, so a
             * change here is not carried over to it.
             */
            const val screenViewKey = HotelRoomOffers.screenViewKey + ".PansionOffers"
        }

        object SearchTour {
            /**
             * Follows the same pattern as the other SearchTour keys and gives
             * HotelRoomOffers.SearchTour. The qualifier again keeps SearchTour from resolving to
             * this nested object.
             */
            const val screenViewKey = HotelRoomOffers.screenViewKey + "." + AnalyticConstants.SearchTour.screenViewKey
        }

    }


    object LandaTro {
        const val screenViewKey = "LandaTro"
    }

    object AuthLogin {
        const val screenViewKey = "AuthLogin"
    }

    object AuthRegistration {
        const val screenViewKey = "AuthRegistration"
    }

    object AuthPassword {
        const val screenViewKey = "AuthPassword"
    }

    object Introduction {
        const val screenViewKey = "Introduction"
    }

    object HotelPackage {
        const val screenViewKey = "HotelPackage"
    }

    object AuthSuccess {
        /**
         * The AuthStatus prefix is written literally; no constant here supplies it, unlike the
         * concatenated SearchTour keys.
         */
        const val screenViewKey = "AuthStatus.AuthSuccess"
    }

    object AuthError {
        /**
         * Shares the literal AuthStatus prefix with AuthSuccess, so the two must be edited
         * together if the prefix changes.
         */
        const val screenViewKey = "AuthStatus.AuthError"
    }
}
