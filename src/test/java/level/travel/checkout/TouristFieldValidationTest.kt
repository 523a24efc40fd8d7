/*
 * Calls the validator factories directly. Each factory takes error positions and returns a
 * function of the field's text and a flag. That function answers DismissEvent when the value
 * passes, or SelectPositionEvent with the position of the rule that failed. Dates are built from
 * today in the form's text format, so the age and expiry limits hold on any run day.
 */
package level.travel.checkout

import level.travel.presentation.components.view_model.DismissEvent
import level.travel.presentation.components.view_model.SelectPositionEvent
import level.travel.presentation.components.view_model.ViewModelEvent
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createAdultAgeValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createCertNumberValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createDateValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createEnTextValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createGenderValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createKidAgeValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createRuNameValidator
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the buyer and tourist forms of checkout validate their fields with
 * (checkout/models/field/ValidatorFactory.kt).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TouristFieldValidationTest {

    /**
     * DismissEvent is used as an object, so assertSame checks that the validator returned that
     * very instance.
     */
    private val ok: ViewModelEvent = DismissEvent

    /**
     * The cast throws and fails the test when a validator passes where an error is expected.
     */
    private fun error(event: ViewModelEvent) = (event as SelectPositionEvent).position

    /**
     * Gives the day.month.year text with two-digit day and month that the date fields hold.
     */
    private fun dotted(date: LocalDate) = date.toString("dd.MM.yyyy")

    @Test
    fun latinNameRejectsCyrillicAndEdgeSpacesAndEmptyOnlyOnSubmit() {
        // The first position is reported for an empty value, the second for a badly formed one.
        val validate = createEnTextValidator(1, 2)
        assertSame(ok, validate("IVANOV", false))
        assertSame(ok, validate("O'NEIL-SMITH", false))
        assertEquals(2, error(validate("Иванов", true)))
        // A leading space counts as a format error, at the same position as Cyrillic letters.
        assertEquals(2, error(validate(" IVANOV", true)))
        // Empty text is accepted while typing and reported when the form is submitted
        assertSame(ok, validate("", true))
        assertEquals(1, error(validate("", false)))
    }

    @Test
    fun russianNameAndGenderAndCertificate() {
        val ruName = createRuNameValidator(1, 2)
        assertSame(ok, ruName("Анна-Мария", false))
        // The Russian-name rule mirrors the Latin one: Latin letters give the format position.
        assertEquals(2, error(ruName("Anna", false)))

        val gender = createGenderValidator(3)
        // Both null and an unrecognised value fail, at the single position the factory takes.
        assertEquals(3, error(gender(null, false)))
        assertEquals(3, error(gender("unknown", false)))

        val cert = createCertNumberValidator(4)
        // Latin and Cyrillic letters with a hyphen, space and six digits pass, while a trailing
        // space or null fails.
        assertSame(ok, cert("IV-АБ 123456", false))
        assertEquals(4, error(cert("123 ", false)))
        assertEquals(4, error(cert(null, false)))
    }

    @Test
    fun adultMustBeFourteenAtTheTourEndAndKidMustHaveTheBookedAge() {
        val tourEnd = LocalDate.now().plusMonths(2)
        val adult = createAdultAgeValidator(1, 2, true, tourEnd.toDate())
        assertSame(ok, adult(dotted(tourEnd.minusYears(30)), false))
        // One day short of 14 years at the tour end fails at the age position, while 30 years
        // passes.
        assertEquals(2, error(adult(dotted(tourEnd.minusYears(14).plusDays(1)), false)))
        // A day that does not exist in the month is a format error, reported at the first
        // position.
        assertEquals(1, error(adult("31.02.1990", false)))

        // With 5 as the booked age, a child who turned 5 ten days before the tour end passes. A
        // 7-year-old fails at the age position, and empty text fails at the first.
        val kid = createKidAgeValidator(1, 2, true, tourEnd.toDate(), 5)
        assertSame(ok, kid(dotted(tourEnd.minusYears(5).minusDays(10)), false))
        assertEquals(2, error(kid(dotted(tourEnd.minusYears(7)), false)))
        assertEquals(1, error(kid("", false)))
    }

    @Test
    fun passportExpiryMustBeInTheFutureAndAfterTheTour() {
        val tourEnd = LocalDate.now().plusMonths(1)
        // Here expiry must be later than today and later than tourEnd.
        val expiry = createDateValidator(1, errorBefore = 2, checkBefore = false, minDate = tourEnd.toDate())
        assertSame(ok, expiry(dotted(LocalDate.now().plusYears(3)), false))
        assertEquals(1, error(expiry(dotted(LocalDate.now().minusDays(1)), false)))
        // Ten days from now is still before the tour end a month away, so errorBefore's position
        // is reported; a past date gets the first position.
        assertEquals(2, error(expiry(dotted(LocalDate.now().plusDays(10)), false)))
    }
}
