/*
 * Carries out feed navigation on the host fragment's child fragment stack. Most screens are added
 * as children of the host. Gallery and onboarding are shown as dialogs, the auth screen goes into
 * the top child's own placeholder, and browser and map links are opened outside the stack. Account
 * and payment clear the child stack first. Feed and explore either replace the root or go back and
 * then add, depending on whether the host is a DeepLinkBaseFragment. Clearing and the checkout
 * check test for DeepLinkHostFragment instead.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.router

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding2.OrderDetailsFragment
import app.navigation3.UrlOpener
import app.navigation3.UrlOpenerProvider
import app.payment.PaymentFragment2
import com.mapbox.mapboxsdk.geometry.LatLng
import rooms.RoomDescriptionFragment
import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.enums.HotelTestimonialType
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStory
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkBaseFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.gallery.GalleryFragment
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view.HotelTestimonialsFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.getTopFragment
import level.travel.presentation.util.extensions.openMaps
import level.travel.presentation.util.extensions.openUrlInBrowser
import level.travel.presentation.util.extensions.popBackStack
import level.travel.presentation.util.extensions.removeUntil
import level.travel.presentation.util.extensions.removeAllFragments
import level.travel.presentation.util.extensions.removeAllFragmentsUntilRoot
import level.travel.presentation.util.extensions.tryOpenUri

class MelroNixHostRouter(
    private val hostFragment: Fragment
) : MelroNixRouter {

    /**
     * Read once at construction. If the host has no activity yet, this stays null and popBackStack
     * then does nothing.
     */
    private val lifecycleHost: FragmentActivity? = hostFragment.activity
    /**
     * One opener is created per router and is used only by openUrlInTab.
     */
    private val navigator: UrlOpener = UrlOpenerProvider.create(hostFragment)

    /**
     * The factory runs only after the child back stack is popped, and the new fragment is added
     * without animation.
     */
    private fun replaceRootFragment(createFragment: () -> Fragment) {
        hostFragment.popBackStack(fromChild = true, alsoParent = false)
        hostFragment.addChildFragment(fragment = createFragment.invoke(), animation = false)
    }

    /**
     * Deep-link hosts lose every child, while other hosts use removeAllFragmentsUntilRoot.
     * openAccount and openPayment call this before adding their screen.
     */
    private fun clearChildBackStack() {
        if (hostFragment is DeepLinkHostFragment) {
            hostFragment.childFragmentManager.removeAllFragments()
        } else {
            hostFragment.childFragmentManager.removeAllFragmentsUntilRoot()
        }
    }

    /**
     * Delegates to the activity's back handling. When the host has no activity, it does nothing
     * and returns Unit.
     */
    override fun goBack() = hostFragment.activity?.onBackPressed() ?: Unit
    override fun openAccount(authToken: String, index: Int) {
        clearChildBackStack()
        hostFragment.addChildFragment(
            fragment = OrderDetailsFragment.newInstance(authToken, null, index)
        )
    }

    override fun openUrlInTab(tabName: String?, url: String) = navigator.openUrl(tabName, url)

    override fun openAuthFragment(
        tourRequest: TourRequestPlainObject?,
        filter: TorlaVelDto?,
        pkg: HotelPackageDto,
        pension: Pension?,
        keepHistory: Boolean
    ) {
        // The auth screen is placed inside the topmost child fragment at
        // R.id.fragment_placeholder, not in the host. With no child fragment the call returns
        // early and nothing opens. keepHistory reaches AuthFragment as isFromOrder.
        val fragment = hostFragment.childFragmentManager.getTopFragment() ?: return
        val authFragment = AuthFragment.newInstance(
            appearance = AuthFragmentAppearance.FULLSCREEN,
            tourRequest = tourRequest,
            tourFilter = filter,
            pension = pension,
            hotel = pkg,
            isFromOrder = keepHistory
        )
        fragment.addChildFragment(R.id.fragment_placeholder, authFragment)
    }

    /**
     * The branches differ only in the second removeUntil argument, which is true for
     * DeepLinkHostFragment hosts. The result is whatever removeUntil reports.
     */
    override fun isCheckoutShown(): Boolean {
        return if (hostFragment is DeepLinkHostFragment) {
            hostFragment.childFragmentManager.removeUntil(
                CheckoutFragment::class.java, true
            )
        } else {
            hostFragment.childFragmentManager.removeUntil(
                CheckoutFragment::class.java, false
            )
        }
    }

    /**
     * The fragment is built before branching. A DeepLinkBaseFragment host has its root replaced.
     * Any other host first goes back through the activity, then adds the feed without animation.
     */
    override fun openMelroNix(tourRequest: TourRequestPlainObject) {
        val fragment = MelroNixFragment.newInstance(tourRequest)
        if (hostFragment is DeepLinkBaseFragment) {
            replaceRootFragment { fragment }
        } else {
            goBack()
            hostFragment.addChildFragment(fragment = fragment, animation = false)
        }
    }

    /**
     * Shown as a dialog on the child manager under the tag GALLERY, starting at position.
     */
    override fun openGallery(position: Int, images: ArrayList<Media>) {
        val fragment = GalleryFragment.newInstance(position, images, true)
        fragment.show(hostFragment.childFragmentManager, "GALLERY")
    }

    override fun openHotelExperience(
        hotelName: String,
        hotelUri: Uri,
        experience: HotelExperienceDto,
        experiences: List<HotelExperienceDto>,
        isPreview: Boolean
    ) {
        // isPreview is passed on as withNavBarPadding.
        val hotelExperienceFragment = HotelExperienceFragment.newInstance(
            hotelUrl = hotelUri,
            hotelName = hotelName,
            experience = experience,
            experiences = experiences,
            withNavBarPadding = isPreview
        )
        hostFragment.addChildFragment(fragment = hotelExperienceFragment)
    }

    override fun openExternalUrl(url: String) = hostFragment.openUrlInBrowser(url)

    override fun openCheckout(
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelDto?,
        pension: Pension,
        offerId: String
    ) = hostFragment.addChildFragment(fragment = CheckoutFragment.createForTour(tourRequest, filter, pension, offerId))

    override fun openExplore(link: String) {
        // Uri.parse does not validate link, so whatever it yields goes straight to
        // ExploreFragment.
        val parsed = Uri.parse(link)
        val fragment = ExploreFragment.newInstance(parsed)
        // Same branching as openMelroNix: root replacement for deep-link hosts, back then add for
        // others.
        if (hostFragment is DeepLinkBaseFragment) {
            replaceRootFragment { fragment }
        } else {
            goBack()
            hostFragment.addChildFragment(fragment = fragment, animation = false)
        }
    }

    override fun openHotelTestimonials(position: Int, type: HotelTestimonialType) =
        hostFragment.addChildFragment(fragment = HotelTestimonialsFragment.newInstance(position, type))

    /**
     * Shown as a dialog on the child manager under its own tag rather than added to the stack.
     */
    override fun openOnboarding(stories: List<OnboardingTourBuyStory>) =
        OnboardingTourBuyFragment.newInstance(stories).show(
            hostFragment.childFragmentManager, "ONBOARDING_TOUR_BUY_STORIES"
        )

    override fun openPayment(
        authToken: String,
        amount: Int,
        installments: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        card: CardDto?,
        isNewCard: Boolean,
        isRecurring: Boolean,
        animate: Boolean
    ) {
        // The child stack is cleared first, then the payment screen is added with or without
        // animation according to animate.
        clearChildBackStack()
        val fragment = PaymentFragment2.create(
            fromOrder = isNewCard,
            authToken = authToken,
            orderId = amount,
            paymentAmount = installments,
            paymentType = paymentType,
            availablePaymentTypes = availablePaymentTypes,
            card = card,
            processing = isRecurring
        )
        hostFragment.addChildFragment(fragment = fragment, animation = animate)
    }

    override fun popBackStack() {
        lifecycleHost?.openMaps()
    }

    override fun openMap(latLng: LatLng, name: String) {
        // Builds a geo URI from the coordinates and name and hands it to tryOpenUri.
        hostFragment.tryOpenUri(UriFactory.geoUri(latLng, name))
    }

    override fun openRoomDescription(room: RoomDescriptionDto) =
        hostFragment.addChildFragment(fragment = RoomDescriptionFragment.newInstance(room))

    override fun openNorreNo(
        tourRequest: TourRequestPlainObject,
        hotelTour: HotelTourDto?,
        filter: TorlaVelDto?,
        offerId: Int,
        hotelName: String,
        hotel: HotelDto?,
        feedType: Int?
    ) {
        val fragment = NorreNoFragment.newInstance(
            tourRequest = tourRequest,
            hotelTour = hotelTour,
            torlaVel = filter,
            hotelId = offerId,
            hotelTitle = hotelName,
            hotel = hotel,
            reviewCount = feedType
        )
        hostFragment.addChildFragment(fragment = fragment)
    }
}
