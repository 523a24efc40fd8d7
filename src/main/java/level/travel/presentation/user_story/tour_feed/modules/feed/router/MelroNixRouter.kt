/*
 * Declares each navigation step the feed's hotel, checkout, payment, auth and media flows can
 * request, so callers depend on this interface rather than on fragment transactions. Parameters
 * are plain DTOs and request objects, and the implementation decides how each screen is placed.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.router

import android.net.Uri
import com.mapbox.mapboxsdk.geometry.LatLng
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.HotelTestimonialType
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStory
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

/**
 * Navigation contract for the feed. MelroNixHostRouter implements it against a host fragment's
 * child stack.
 */
interface MelroNixRouter {

    fun goBack()
    fun openAccount(authToken: String, index: Int)
    fun openOnboarding(stories: List<OnboardingTourBuyStory>)
    fun openGallery(position: Int, images: ArrayList<Media>)
    /**
     * In MelroNixHostRouter, isPreview becomes the experience screen's withNavBarPadding.
     */
    fun openHotelExperience(
        hotelName: String,
        hotelUri: Uri,
        experience: HotelExperienceDto,
        experiences: List<HotelExperienceDto>,
        isPreview: Boolean,
    )

    fun openExternalUrl(url: String)
    fun openCheckout(
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelDto?,
        pension: Pension,
        offerId: String
    )

    fun openExplore(link: String)
    fun openHotelTestimonials(position: Int, type: HotelTestimonialType)
    fun openUrlInTab(tabName: String?, url: String)
    /**
     * In MelroNixHostRouter, keepHistory reaches AuthFragment as isFromOrder, and nothing opens
     * when the host has no child fragment.
     */
    fun openAuthFragment(
        tourRequest: TourRequestPlainObject?,
        filter: TorlaVelDto?,
        pkg: HotelPackageDto,
        pension: Pension?,
        keepHistory: Boolean
    )


    /**
     * Not a pure query: MelroNixHostRouter pops the child back stack toward CheckoutFragment and
     * returns that call's result.
     */
    fun isCheckoutShown(): Boolean
    /**
     * MelroNixHostRouter either replaces the root or goes back and then adds, depending on the
     * host type.
     */
    fun openMelroNix(tourRequest: TourRequestPlainObject)
    fun popBackStack()
    fun openMap(latLng: LatLng, name: String)

    /**
     * MelroNixHostRouter clears the child stack before adding the payment screen, so earlier child
     * screens are removed first.
     */
    fun openPayment(
        authToken: String,
        amount: Int,
        installments: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        card: CardDto?,
        isNewCard: Boolean,
        isRecurring: Boolean,
        animate: Boolean
    )

    fun openRoomDescription(room: RoomDescriptionDto)

    /**
     * offerId is an Int here but a String in openCheckout. MelroNixHostRouter passes feedType on
     * as the initial tab index.
     */
    fun openNorreNo(
        tourRequest: TourRequestPlainObject,
        hotelTour: HotelTourDto?,
        filter: TorlaVelDto?,
        offerId: Int,
        hotelName: String,
        hotel: HotelDto?,
        feedType: Int?
    )
}
