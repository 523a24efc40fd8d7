/*
 * Drives the credit screen through DalravelPresenter with real network services and a real Room
 * database, and checks the form two ways: through the listeners the presenter installs on
 * DalravelSceenViewModel and through an inflated personal-data cell. The view, tracker and the
 * other collaborators are partOf objects; closeEvent is overridden where the test must see the
 * screen close. Each test books an order, stores the buyer off the main thread, opens the order's
 * credit, and then calls showState, which fills stateHolder with items and listeners. Replies
 * arrive asynchronously, so api.idleUntil waits for each one; SMS codes are read from the
 * backend's printed output.
 */
package level.travel.payment

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import api.DalravelApi
import app.binding.PersonalDataBinding
import api.QualavelApi
import app.di2.DatabaseModule
import app.qualavel.QualavelRequesterImpl
import dalravel.DalravelCreditServiceAdapter
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import level.travel.GsonJsonConverter
import level.travel.business_logic.service.client.ClientLocalService
import level.travel.business_logic.service.dalravel.DalravelNetworkService
import level.travel.business_logic.use_case.DalravelPhoneVerifierUseCase
import level.travel.business_logic.use_case.QualavelUseCase
import level.travel.model.dto.dalravel.DalravelAddressDto
import level.travel.model.dto.dalravel.DalravelDto
import level.travel.model.dto.dalravel.DalravelEmploymentDto
import level.travel.model.dto.dalravel.DalravelIncomeDto
import level.travel.model.dto.dalravel.DalravelPassportDto
import level.travel.model.dto.dalravel.DalravelPersonalDto
import level.travel.model.dto.dalravel.DalravelPhoneDto
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.dto.dalravel.DalravelResidenceAddressDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.EmploymentPeriodPO
import level.travel.model.plain_object.pay_late.EmploymentTypePO
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.model.plain_object.qualavel.QualavelType
import level.travel.network.NetworkModule
import level.travel.presentation.SessionState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Initial
import level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor.DalravelInteractor
import level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter.DalravelPresenter
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelRequest
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelView
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPersonalDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import navigation.EventTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The credit form as its presenter runs it: the form is built from the fields the lender asks for,
 * the buyer's phone is confirmed with the SMS code (a wrong code is refused), the address is
 * suggested from the typed text, and the sent form closes the screen with the order's credit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditFormTest {

    /**
     * HotelApi is declared first, so it is built before BookedOrder makes its calls.
     */
    private val api = HotelApi()
    private val order = BookedOrder()
    /**
     * This database is closed and its file deleted in close(), so each test starts empty.
     */
    private val database = DatabaseModule().provideDatabase(api.app)

    @After
    fun close() {
        // The database is closed before its file is deleted, and the backend is shut last.
        database.close()
        api.app.deleteDatabase("level_travel_db")
        api.close()
    }

    @Test
    fun formWithPhoneCodeAndAddressSuggestions() {
        val dalravelApi = order.source.createService(DalravelApi::class)
        val local = ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter())
        // Room refuses the main thread, as the app's io scheduler keeps it off there
        kotlin.concurrent.thread { local.saveClient(order.client).blockingAwait() }.join()
        val service = DalravelNetworkService(dalravelApi)
        val credit = DalravelCreditServiceAdapter(service).payWithCredit(order.client.authToken!!, order.id, PaymentType.DALRAVEL_30)
            .blockingGet().dalravelCredit
        // Address suggestions come from their own source (provideQualavelSource), not from the
        // order's source that the credit API uses.
        val qualavel = QualavelUseCase(QualavelRequesterImpl(NetworkModule().let {
            it.provideQualavelSource(it.provideRequestParams(GsonJsonConverter())) }.createService(QualavelApi::class)))

        var closed = false
        val screen = DalravelSceenViewModel()
        val credits = DalravelCreditViewModel()
        // The observer subscribes before the presenter exists, so it records whatever
        // creditSubject emits during the submit.
        val sent = credits.creditSubject.test()
        // Only bindViewModel is given a result; closeEvent is overridden to record that the screen
        // closed.
        val presenter = DalravelPresenter(partOf<DalravelView>("bindViewModel" to Unit), DalravelInteractor(service, local, partOf()),
            screen, partOf(), object : EventTracker by partOf<EventTracker>() { override fun closeEvent() { closed = true } },
            credits, DalravelPhoneVerifierUseCase(dalravelApi, local), qualavel)
        // showState builds the form items from the required fields and sets the screen's
        // listeners, including submitListener.
        presenter.showState(credit.id, Initial, credit.requiredFields)
        presenter.showProgress()
        // Sections with their headers and the requested cells, the links and the agreement
        assertTrue(screen.stateHolder.itemCount > credit.requiredFields.size)

        // The code goes by SMS; a wrong one is refused, the right one confirms the phone
        val phone = "+7 (900) 111-22-33"
        // Output is captured only while the code is requested.
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            screen.resendCodeListener(phone) { }
            // The wait stays inside try because the code is printed asynchronously; once
            // System.out is restored, it would no longer be captured.
            assertTrue(api.idleUntil { "credit code" in log.toString() })
        } finally {
            System.setOut(out)
        }
        // The digits after "credit code" in the captured output are the code that was sent.
        val code = Regex("credit code (\\d+)").find(log.toString())!!.groupValues[1]
        val answers = mutableListOf<Boolean>()
        // Sends "0000" unless that happens to be the real code; for example, if the code is 0000,
        // "1111" is sent instead. Either way the code sent is wrong.
        screen.checkCodeListener(phone, "0000".takeIf { it != code } ?: "1111") { answers += it }
        // Waiting for the first answer before sending the second keeps the answers list in call
        // order.
        assertTrue(api.idleUntil { answers.size == 1 })
        screen.checkCodeListener(phone, code) { answers += it }
        assertTrue(api.idleUntil { answers.size == 2 })
        // The wrong code gives false and the right code gives true.
        assertEquals(listOf(false, true), answers)

        // Streets of Moscow city offered for the typed text
        val streets = qualavel.requestQualavel(QualavelRequest(DalravelRequiredFields.REGISTRATION_ADDRESS, "Тве", "7700000000001", QualavelType.STREET))
            .blockingGet()
        // Exactly one street suggestion matches the typed text.
        assertEquals(listOf("Тверская"), streets.content.map { it.name })

        // The sent form closes the screen and reports the order's credit
        val address = DalravelAddressDto("125009", "Москва", "Москва", "Тверская", "1", "2", "3")
        // The !! fails the test if showState did not install submitListener. Photo ids 1, 2 and 3
        // are given directly, not uploaded here.
        screen.submitListener!!.invoke(DalravelDto(
            DalravelPersonalDto("Иван", "Петров", "Сергеевич", "26.03.1991", "Москва", phone),
            address, DalravelResidenceAddressDto(true, address),
            DalravelPassportDto("4510", "123456", "01.02.2015", "770-001", "ОВД"),
            DalravelPhoneDto("8 900 000-00-00"),
            DalravelEmploymentDto(EmploymentTypePO.WORK_IN_ORGANIZATION, "ООО Ромашка", EmploymentPeriodPO.YEARS_1_3, "инженер", "+7 (495) 000-00-00"),
            DalravelIncomeDto("250000"), DalravelPhotoDto(1, 2), null, DalravelPhotoDto(3, null),
        ))
        // Sending the form eventually calls closeEvent on the tracker.
        assertTrue(api.idleUntil { closed })
        // Exactly one credit is emitted, and its creditId equals the booked order's id.
        assertEquals(order.id, sent.values().single().creditId)
    }

    @Test
    fun phoneIsConfirmedInThePersonalDataCell() {
        // The setup matches the first test: client saved off the main thread and the credit opened
        // for the order.
        val dalravelApi = order.source.createService(DalravelApi::class)
        val local = ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter())
        kotlin.concurrent.thread { local.saveClient(order.client).blockingAwait() }.join()
        val service = DalravelNetworkService(dalravelApi)
        val credit = DalravelCreditServiceAdapter(service).payWithCredit(order.client.authToken!!, order.id, PaymentType.DALRAVEL_30)
            .blockingGet().dalravelCredit
        val screen = DalravelSceenViewModel()
        // The presenter is not kept; its items live in screen.stateHolder and its listeners stay
        // attached to them.
        DalravelPresenter(partOf<DalravelView>("bindViewModel" to Unit), DalravelInteractor(service, local, partOf()), screen, partOf(),
            partOf(), DalravelCreditViewModel(), DalravelPhoneVerifierUseCase(dalravelApi, local), QualavelUseCase(partOf()))
            .showState(credit.id, Initial, credit.requiredFields)

        // The personal data cell as the form shows it
        val item = (0 until screen.stateHolder.itemCount).map { screen.stateHolder.getItem(it) }
            .filterIsInstance<DalravelPersonalDataItem>().single()
        // The layout is inflated by the item's view type with a FrameLayout parent that it is not
        // attached to, so its layout params resolve.
        val holder = item.createViewHolder(LayoutInflater.from(api.app).inflate(item.getViewType(), FrameLayout(api.app), false))
        // Binds at position 0 with no payloads.
        item.bind(holder, 0, emptyList())
        // The cell's views are reached through its data binding.
        val cell = holder.binding as PersonalDataBinding
        // Pending bindings are applied now; otherwise the views keep their layout defaults until a
        // frame runs.
        cell.executePendingBindings()
        // No code is offered before a whole phone number is typed
        assertEquals(View.GONE, cell.secondTimer.visibility)
        // All 11 digits of the number are typed into the masked input, which makes the number
        // complete.
        cell.expiryInput.mMaskedInput.setText("79001112233")
        cell.executePendingBindings()
        // A complete number shows the code timer but not the submit button.
        assertEquals(View.VISIBLE, cell.secondTimer.visibility)
        assertEquals(View.GONE, cell.submitButton.visibility)

        // Asking for the code shows the code's confirm button, enabled once four digits are typed
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            // Clicking the timer requests the code; its printed message is awaited inside the
            // capture.
            cell.secondTimer.performClick()
            assertTrue(api.idleUntil { "credit code" in log.toString() })
        } finally {
            System.setOut(out)
        }
        // The same pattern as the first test extracts the sent code.
        val code = Regex("credit code (\\d+)").find(log.toString())!!.groupValues[1]
        cell.executePendingBindings()
        assertEquals(View.VISIBLE, cell.submitButton.visibility)
        // The button is visible but disabled, since no code digits are typed yet.
        assertTrue(!cell.submitButton.isEnabled)

        // A wrong code is refused with the code's error; the right one confirms the phone
        cell.inputText.setText("0000".takeIf { it != code } ?: "1111")
        cell.executePendingBindings()
        // Submitting the wrong code sets the title to the code's error text.
        cell.submitButton.performClick()
        val error = api.app.getString(level.travel.R.string.phone_verify_code_label_error)
        // Bindings are re-run on each check, so the title reflects the latest state.
        assertTrue(api.idleUntil { cell.executePendingBindings(); cell.titleText.text.toString() == error })
        cell.inputText.setText(code)
        cell.executePendingBindings()
        cell.submitButton.performClick()
        val verified = api.app.getString(level.travel.R.string.dalravel_phone_label_verified)
        // On success the mask's label shows the verified text.
        assertTrue(api.idleUntil { cell.executePendingBindings(); cell.expiryInput.mMaskedLabel.text.toString() == verified })
        // After confirmation the submit button is hidden again.
        assertEquals(View.GONE, cell.submitButton.visibility)
    }
}
