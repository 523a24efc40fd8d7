/*
 * Runs the pay-in-parts flow against the HotelApi backend with the order that BookedOrder books:
 * open the credit, confirm the phone, upload the passport photos, send the form, and expect
 * approval. The buyer is saved in a real Room database so ClientLocalService, and the use cases
 * built on it, can read the signed-in client. The SMS code is taken from what the backend prints
 * to standard output, which is captured only while the code is requested. After the test, close()
 * shuts the database, deletes its file and closes the backend.
 */
package level.travel.payment

import api.DalravelApi
import app.di2.DatabaseModule
import dalravel.DalravelCreditServiceAdapter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import level.travel.GsonJsonConverter
import level.travel.business_logic.service.client.ClientLocalService
import level.travel.business_logic.service.dalravel.DalravelNetworkService
import level.travel.business_logic.use_case.DalravelPhoneVerifierUseCase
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
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO
import level.travel.model.plain_object.pay_late.EmploymentPeriodPO
import level.travel.model.plain_object.pay_late.EmploymentTypePO
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.SessionState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor.DalravelInteractor
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Paying an order in parts: the credit is opened for the order, the buyer's phone is confirmed
 * with the SMS code, the passport photos are uploaded and the form is sent; the lender approves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditApplicationTest {

    /**
     * Property initialisers run in declaration order, so HotelApi is created before BookedOrder's
     * constructor makes its HTTP calls.
     */
    private val api = HotelApi()
    private val order = BookedOrder()
    /**
     * Built on api.app under the same file name that close() deletes.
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
    fun creditIsAppliedForAndApproved(): Unit = runBlocking(Dispatchers.IO) {
        // Room refuses the main thread, as the app's io scheduler keeps it off there.
        val dalravelApi = order.source.createService(DalravelApi::class)
        // The signed-in buyer, as the app keeps them
        val local = ClientLocalService(database.clientRoomDao(), SessionState(), GsonJsonConverter())
        // Blocks until the Completable finishes, so the client is stored before any service reads
        // it.
        local.saveClient(order.client).blockingAwait()
        val service = DalravelNetworkService(dalravelApi)
        val interactor = DalravelInteractor(service, local, partOf())

        // Choosing "pay in parts" opens the credit and tells which data the lender needs
        val credit = DalravelCreditServiceAdapter(service).payWithCredit(order.client.authToken!!, order.id, PaymentType.DALRAVEL_30)
            .blockingGet().dalravelCredit
        // containsAll only requires these two fields; the lender may ask for more.
        assertTrue(credit.requiredFields.containsAll(listOf(DalravelRequiredFields.PERSONAL_DATA, DalravelRequiredFields.PASSPORT_1)))

        // The phone is confirmed with the code from the SMS
        val verifier = DalravelPhoneVerifierUseCase(dalravelApi, local)
        // Output is captured into memory so the printed code can be searched after sendCode
        // returns.
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        // The finally block restores System.out even when sendCode throws, so later output is not
        // swallowed.
        try {
            verifier.sendCode(credit.id, "+7 (900) 111-22-33").blockingGet()
        } finally {
            System.setOut(out)
        }
        // Takes the first run of digits after "credit code"; !! fails the test when no code was
        // printed.
        val code = Regex("credit code (\\d+)").find(log.toString())!!.groupValues[1]
        // Verification uses the same credit id and phone number the code was sent for.
        verifier.verify(credit.id, "+7 (900) 111-22-33", code).blockingAwait()

        // The photos go up one by one; the form carries their ids
        val photo = File.createTempFile("passport", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The same three-byte temp file is uploaded for every page; each upload returns its own
        // fileId.
        fun upload(page: DalravelRequiredFields) = interactor.sendPhoto(credit.id, page, photo).blockingGet().fileId
        // Passport pages 1 and 2 share one DalravelPhotoDto.
        val passport = DalravelPhotoDto(upload(DalravelRequiredFields.PASSPORT_1), upload(DalravelRequiredFields.PASSPORT_2))
        // The selfie with the passport has no second image, so its second id is null.
        val selfie = DalravelPhotoDto(upload(DalravelRequiredFields.PHOTO_WITH_PASSPORT), null)

        // The same address object is used for both registration and residence.
        val address = DalravelAddressDto("101000", "Москва", "Москва", "Тверская", "1", "2", "3")
        val form = DalravelDto(
            DalravelPersonalDto("Иван", "Петров", "Сергеевич", "26.03.1991", "Москва", "+7 (900) 111-22-33"),
            address, DalravelResidenceAddressDto(true, address),
            DalravelPassportDto("4510", "123456", "01.02.2015", "770-001", "ОВД"),
            DalravelPhoneDto("8 900 000-00-00"),
            DalravelEmploymentDto(EmploymentTypePO.WORK_IN_ORGANIZATION, "ООО Ромашка", EmploymentPeriodPO.YEARS_1_3, "инженер", "+7 (495) 000-00-00"),
            DalravelIncomeDto("250000"), passport, null, selfie,
        )
        // The answer is destructured into the auth token and the credit response.
        val (token, answer) = interactor.sendCreditRequest(credit.id, form).blockingGet()
        // The token returned must equal the one the buyer signed up with.
        assertEquals(order.client.authToken, token)
        assertEquals(DalraVelCreditStatusPO.APPROVED, answer.dalravelCredit.status)
        // Once approved, the lender asks for no more fields, so the set is empty.
        assertEquals(emptySet<DalravelRequiredFields>(), answer.dalravelCredit.requiredFields)
    }
}
