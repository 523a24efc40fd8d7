package level.travel.checkout

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.test.core.app.ApplicationProvider
import app.binding.CheckoutTouristDocumentsBinding6
import app.gender.GenderDetector
import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.package_flights.VisaDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType
import level.travel.model.enums.VisaType
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTouristDocumentItem
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowListPopupWindow

/**
 * One tourist's document form of the checkout's tourist step, as its list item binds it into
 * cell_booking_document: saving an empty form reports that the tourist cannot proceed, saving a
 * complete one passes the tourist on; a Russian citizen travelling on a visa chooses how to get it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouristDocumentFormTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val russia = CitizenshipPlainObject(225, "Россия", "Russia", "RU", "")
    private val kazakhstan = CitizenshipPlainObject(159, "Казахстан", "Kazakhstan", "KZ", "")

    private fun tourist(name: String?, birthday: String?, passport: String?, gender: Gender?) = TouristDto(
        DocumentType.PASSPORT_INTERNATIONAL, name, "PETROV", null, gender, birthday, passport, null,
        passport?.let { "01.01.2035" }, null, 225, false)

    private val saved = mutableListOf<Pair<Boolean, TouristDto>>()

    /** The last tourist's form of a trip to Turkey, bound as the list adapter binds it. */
    private fun form(visa: VisaDto?): Pair<CheckoutTouristDocumentItem, CheckoutTouristDocumentsBinding6> {
        val tourEnd = LocalDate.now().plusMonths(2)
        val item = CheckoutTouristDocumentItem(AppResourceProvider(app), GenderDetector(), {}, ObservableField(0),
            ObservableBoolean(false), listOf(russia, kazakhstan), tourist(null, null, null, null), visa, null, tourEnd.toDate(),
            true, false, true, true, {}, ObservableBoolean(false), 0, "TR", {}, emptyList(), null,
            { success, dto -> saved += success to dto }, { _, _ -> }, {})
        // As the list adapter does: the item's layout, its view holder, then the bind
        val view = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(item.getViewType(), null, false)
        val holder = item.createViewHolder(view)
        item.bind(holder, 0, emptyList())
        holder.binding.executePendingBindings()
        return item to holder.binding
    }

    @Test
    fun savingTheFormReportsWhetherTheTouristCanProceed() {
        val (item, binding) = form(null)

        // The last tourist's form: the button goes on to payment, the chosen citizenship is shown
        assertEquals(app.getString(R.string.tourists_proceed_to_payment_action), binding.saveButton.text.toString())
        assertEquals("Россия", binding.passport.citizenshipField.text.toString())
        // No saved tourists to pick from, no visa to choose
        assertEquals(View.GONE, binding.visa.optionGroup.visibility)
        assertEquals(View.GONE, binding.passport.pickTouristButton.visibility)

        binding.saveButton.performClick()
        assertFalse(saved.last().first)

        item.setTourist(tourist("IVAN", "01.01.1990", "751234567", Gender.MALE))
        binding.saveButton.performClick()
        assertTrue(saved.last().first)
        assertEquals("IVAN", saved.last().second.name)
        // The number as the form masks it (series, space, number)
        assertEquals("75 1234567", saved.last().second.passport)
    }

    @Test
    fun aServerErrorOnTheNameLeavesThePassportNumberUnflagged() {
        val (item, binding) = form(null)
        val numberLabel = binding.passport.textView10
        val numberTitle = numberLabel.text.toString()

        // The server's check flags only the name: the name's label shows it, the number's keeps its title
        item.setFieldErrors(mapOf("name" to "Только латинские буквы"))
        binding.executePendingBindings()
        assertEquals("Только латинские буквы", binding.passport.textView1.text.toString())
        assertEquals(numberTitle, numberLabel.text.toString())
    }

    @Test
    fun aRussianTravellingOnAVisaChoosesHowToGetIt() {
        val (_, binding) = form(VisaDto(5000, 1500, true, null, VisaType.VISA, null, null))
        val options = binding.visa
        assertEquals(View.VISIBLE, options.optionGroup.visibility)
        val rows = listOf(options.firstOption, options.secondOption, options.thirdOption)
        val apply = app.getString(R.string.tourists_visa_option_apply_text)
        assertEquals(setOf(app.getString(R.string.tourists_visa_option_already_have_text),
            app.getString(R.string.tourists_visa_option_only_documents_text), apply),
            rows.map { it.optionTitle.text.toString() }.toSet())

        // Choosing the full visa service marks its row and goes with the saved tourist
        val full = rows.single { it.optionTitle.text.toString() == apply }
        full.root.performClick()
        binding.executePendingBindings()
        assertTrue(full.optionRadio.isChecked)
        binding.saveButton.performClick()
        assertEquals(VisaServiceType.VISA_FULL, saved.last().second.visaService)
    }

    @Test
    fun typingAnotherCitizenshipKeepsWhatTheUserTypedAndPickingItTakesIt() {
        val (_, binding) = form(null)
        val field = binding.passport.citizenshipField as AutoCompleteTextView
        assertEquals("Россия", field.text.toString())

        // The user types over the shown country the start of another one, and the suggestions filter
        field.requestFocus()
        field.setText("Каз")
        StartDriver.idleUntil(5_000) { field.adapter.count == 1 }

        // What was typed stays in the field, and the one matching country is offered
        assertEquals("Каз", field.text.toString())
        assertEquals(listOf("Казахстан"), (0 until field.adapter.count).map { field.adapter.getItem(it).toString() })

        // Picking it from the drop-down (first of the filtered list, second of the full one) makes it the tourist's citizenship
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(binding.root)
        field.showDropDown()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        assertTrue(StartDriver.idleUntil(2_000) { list.childCount == 1 })
        list.performItemClick(list.getChildAt(0), 0, 0)
        binding.saveButton.performClick()
        assertEquals(159, saved.last().second.nationalityId)
    }
}
