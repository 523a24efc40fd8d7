/*
 * Checks how CustomerInfoMapper.map turns a filled credit form into the customer info of a credit
 * application: dates go from day.month.year to ISO form, phone numbers keep only their digits, the
 * passport series and number are joined, income becomes a number and photo ids pass through
 * unchanged. A shared builder fixes every block but residence and income, so each test varies just
 * those and checks the rest.
 */
package level.travel.checkout

import app.dalravel.CustomerInfoMapper
import level.travel.model.dto.dalravel.DalravelAddressDto
import level.travel.model.dto.dalravel.DalravelDto
import level.travel.model.dto.dalravel.DalravelIncomeDto
import level.travel.model.dto.dalravel.DalravelPassportDto
import level.travel.model.dto.dalravel.DalravelPersonalDto
import level.travel.model.dto.dalravel.DalravelPhoneDto
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.dto.dalravel.DalravelResidenceAddressDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the credit form sends as the customer info of a credit application (app/dalravel mappers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditApplicationRulesTest {

    /**
     * Shared registration address; the first test expects its street to be used as the residence
     * when the residence is marked as matching it.
     */
    private val registration = DalravelAddressDto("101000", "Москва", "Москва", "Тверская", "1", "2", "3")

    /**
     * A null residence is passed through as is, and a null income drops the income block entirely;
     * both null arguments stay null in every form.
     */
    private fun form(residence: DalravelResidenceAddressDto?, income: String? = "85000") = DalravelDto(
        DalravelPersonalDto("Иван", "Петров", "Сергеевич", "26.03.1991", "Москва", "+7 (900) 123-45-67"),
        registration,
        residence,
        DalravelPassportDto("4510", "123456", "01.02.2015", "770-001", "ОВД"),
        DalravelPhoneDto("8 900 000-00-00"),
        null,
        income?.let(::DalravelIncomeDto),
        DalravelPhotoDto(11, 12),
        null,
        DalravelPhotoDto(31, 32),
    )

    @Test
    fun formIsNormalisedForTheApplication() {
        // The residence is flagged as matching and carries only the city "Тула", so its own fields
        // must be ignored in favour of the registration.
        val info = CustomerInfoMapper.map(form(DalravelResidenceAddressDto(true, DalravelAddressDto(null, null, "Тула", null, null, null, null))))
        assertEquals("1991-03-26", info.personalData!!.dateOfBirth)
        // "+7 (900) 123-45-67" loses the plus, spaces, brackets and dashes to give "79001234567".
        assertEquals("79001234567", info.personalData!!.phoneNumber)
        assertEquals("4510123456", info.document!!.number)
        assertEquals("2015-02-01", info.document!!.issueDate)
        // "8 900 000-00-00" keeps its leading 8: only formatting is stripped, the prefix is not
        // rewritten to 7.
        assertEquals("89000000000", info.additionalPhoneNumber)
        assertEquals(85000.0, info.incomeAmount!!, 0.0)
        // The residence that matches the registration is the registration address
        assertEquals("Тверская", info.residenceAddress!!.street)
        assertEquals(11L, info.passport1)
        assertEquals(31L, info.photoWithPassport)
        assertNull(info.additionalDoc1)
    }

    @Test
    fun separateResidenceAndMissingBlocks() {
        // Flag false: the residence's own address is used, so its city comes through; the income
        // block is left out.
        val info = CustomerInfoMapper.map(form(DalravelResidenceAddressDto(false, DalravelAddressDto(null, null, "Тула", null, null, null, null)), income = null))
        assertEquals("Тула", info.residenceAddress!!.city)
        assertNull(info.incomeAmount)
        assertNull(info.employment)
        // With no residence block at all, no residence address is produced.
        assertNull(CustomerInfoMapper.map(form(null)).residenceAddress)
    }
}
