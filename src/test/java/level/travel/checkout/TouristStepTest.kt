/*
 * Runs the tourist step's view model and the tourist form model over the client, tourist and
 * package services from BookedOrder's source. A BookingUseCase is put together from a real client
 * network service, a local client part that answers with BookedOrder's client and no saved
 * tourists, and the tourist validation repository. The first test opens the step for a freshly
 * fetched package and checks its cards and fill states. It then sends tourists to the server's
 * check. The second test checks that typing a first name sets the gender field.
 */
package level.travel.checkout

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import api.ClientApi
import api.PackageApi
import api.SearchApi
import api.TouristsApi
import app.gateway.TouristRepository
import app.gender.GenderDetector
import io.reactivex.Maybe
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.GsonJsonConverter
import level.travel.INetworkListener
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.service.TouristValidationRepository
import level.travel.business_logic.service.client.IClientLocalService
import level.travel.business_logic.service.client.ClientNetworkService
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.ClientDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutBookingContinueItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTouristsItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.GroupBuyerItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.BookingUseCase
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState
import level.travel.payment.BookedOrder
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checkout's tourist step (step 1) over the API stand-in: the step is built for the package,
 * a tourist's form reports empty or wrong fields, and the server's tourist check flags what is
 * wrong and passes a correct tourist on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TouristStepTest {

    /**
     * api is closed after every test, and JUnit builds a new instance per test, so each test gets
     * its own API and order.
     */
    private val api = HotelApi()
    private val order = BookedOrder()
    private val resources = AppResourceProvider(api.app)
    private val russia = CitizenshipPlainObject(225, "Россия", "Russia", "RU", "")

    @After
    fun close() = api.close()

    /**
     * fetchClientMaybe answers with BookedOrder's client and getTourists with an empty Maybe, so
     * the step has no saved tourists to offer.
     */
    private val bookingUseCase = order.source.let { source ->
        val clients = ClientFacade(ClientNetworkService(source.createService(ClientApi::class), GsonJsonConverter()),
            partOf<IClientLocalService>("fetchClientMaybe" to Maybe.just(order.client), "getTourists" to Maybe.empty<Any>()), partOf())
        // Tourist checks go through TouristRepository to the tourist validation service, which
        // answers the validateTourist calls below.
        BookingUseCase(clients, partOf(), TouristRepository(TouristValidationRepository(source.createService(TouristsApi::class))))
    }

    /**
     * Male by default; a non-null passport also fills the expiry with a fixed later date, so a
     * tourist without a passport has no expiry either.
     */
    private fun tourist(name: String?, birthday: String?, passport: String?, gender: Gender? = Gender.MALE) = TouristDto(
        DocumentType.PASSPORT_INTERNATIONAL, name, "PETROV", null, gender, birthday, passport, null,
        passport?.let { "01.01.2035" }, null, 225, false)

    @Test
    fun touristStepFlagsEmptyAndWrongFieldsAndPassesACorrectTourist() {
        // Forty days ahead keeps the package date in the future on any run day, written without
        // separators inside the package id.
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val source = order.source
        // blockingGet fetches synchronously; pkg supplies the id, visa and end date the step and
        // form use below.
        val pkg = HotelPackageFacade(HotelPackageNetworkService(source.createService(SearchApi::class),
            source.createService(PackageApi::class), partOf())).packageDetails("101.1011.AI.1.$date.7.213.1.", "").blockingGet()

        // The step as the checkout opens it: the buyer, the package's tourist and the continue button
        val viewModel = TouristViewModel(resources, bookingUseCase,
            partOf<EventLogger>("logEvents" to Unit, "invoke" to Unit),
            object : INetworkListener { override val stateSubject: BehaviorSubject<INetworkListener.State> = BehaviorSubject.create() },
            partOf(), SavedStateHandle())
        // The buyer reuses BookedOrder's client token, like the client the local part answers
        // with.
        val buyer = ClientDto(id = 1, name = "Ivan", surname = "Petrov", email = "pay@mail.example", phone = "+79001112233",
            authToken = order.client.authToken)
        // The booking starts with no tourists, so the tourist card is expected to be NOT_FILLED.
        val booking = BookingDto(packageId = pkg.packageId, extras = emptySet(), tourists = emptyList(), client = buyer,
            paymentType = PaymentType.CARD)
        // The cards are read right after this call, so the step is expected to have built them by
        // the time it returns.
        viewModel.loadTourists(pkg, booking, null, listOf(russia), null)
        // getGroupAt reads top-level groups in order; indexing below throws if fewer than three
        // were built.
        val cards = (0 until viewModel.cards.itemCount).map { viewModel.cards.getGroupAt(it) }
        assertTrue(cards[0] is GroupBuyerItem)
        assertTrue(cards[1] is CheckoutTouristsItem)
        assertTrue(cards[2] is CheckoutBookingContinueItem)
        // Nobody filled in yet: the tourists cannot proceed
        assertEquals(BookingFillState.NOT_FILLED, (cards[1] as CheckoutTouristsItem).getFillState())

        // One tourist's form: empty, then a wrong birth date, then complete
        val form = CheckoutTouristDocumentsViewModel(russia, tourist(null, null, null, null), GenderDetector(), false, {}, null,
            true, true, ObservableBoolean(false), ObservableBoolean(false), pkg.visa, null, pkg.endDate, resources,
            "TR", true, pkg.visa, {}, {})
        // The form starts from a tourist with no name, birthday, passport or gender, so nothing is
        // filled.
        assertEquals(BookingFillState.NOT_FILLED, form.getFillState())
        // A day that does not exist in February makes the otherwise complete form only
        // PARTIALLY_FILLED.
        form.fill(tourist("IVAN", "31.02.1990", "751234567"))
        assertEquals(BookingFillState.PARTIALLY_FILLED, form.getFillState())
        // With a valid birthday every required field holds, so the state is FILLED and canProceed
        // is expected to be true.
        form.fill(tourist("IVAN", "01.01.1990", "751234567"))
        assertEquals(BookingFillState.FILLED, form.getFillState())
        assertTrue(form.getFillState().canProceed())

        // The server's check of a tourist: a Cyrillic name and no passport are flagged, field by field
        val wrong = bookingUseCase.validateTourist(pkg.packageId, null, tourist("Иван", "01.01.1990", null)).blockingGet()
        // A Cyrillic name with no passport must fail, and custom_errors must be present.
        assertFalse(wrong.isValid)
        assertNotNull(wrong.custom_errors)
        // errors!! throws if the answer has no field map. The keys must be exactly name and
        // passport_number, nothing more.
        assertEquals(setOf("name", "passport_number"), wrong.errors!!.keys)
        // A correct tourist passes: no custom errors, so the step moves on to the next tourist
        val right = bookingUseCase.validateTourist(pkg.packageId, null, tourist("IVAN", "01.01.1990", "751234567")).blockingGet()
        // The same tourist with a Latin name and a passport passes, and custom_errors stays null.
        assertTrue(right.isValid)
        assertNull(right.custom_errors)
    }

    @Test
    fun aWomanTypingValeriiaFromHerPassportGetsFemale() {
        // A new tourist's form: the first name typed as in her passport sets the gender field
        val form = CheckoutTouristDocumentsViewModel(russia, tourist(null, null, null, null), GenderDetector(), false, {}, null,
            true, true, ObservableBoolean(false), ObservableBoolean(false), null, null, null, resources,
            "TR", true, null, {}, {})
        // Setting the name's value is the only step; the gender field must follow on its own and
        // hold the enum's name.
        form.intPassportViewModel.name.value = "VALERIIA"
        assertEquals(Gender.FEMALE.name, form.genderField.value)
    }
}
