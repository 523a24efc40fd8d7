/*
 * Checks the checkout's all-flights header row, inflated through data binding under Robolectric
 * with the header model bound to it. A tap on the action text reaches the model, and the model
 * reports the chosen class through its onSelectedChange callback. The model's enabled flags decide
 * whether a tap counts. executePendingBindings must run after each change before the view's
 * typeface shows the selection.
 */
package level.travel.checkout

import android.app.Application
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.AbstractCheckoutFlightsHeaderBinding
import level.travel.R
import level.travel.model.enums.wish_list.FlightClass
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutFlightsHeaderAllViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Flight step header (all flights): the class choice taps select the class through the header
 * model, taps on a disabled class are ignored, and the selected class is shown bold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightsHeaderBindingTest {

    @Test
    fun tapOnAnEnabledClassSelectsItAndADisabledOneIsIgnored() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A null parent with attachToRoot false gives a detached binding built only from the
        // application context.
        val binding = DataBindingUtil.inflate<AbstractCheckoutFlightsHeaderBinding>(
            LayoutInflater.from(context), R.layout.item_checkout_flights_header_all, null, false
        )
        val model = CheckoutFlightsHeaderAllViewModel(AppResourceProvider(context))
        val selected = mutableListOf<FlightClass>()
        // Each class the model reports is appended, so the list shows which class was chosen and
        // how many times.
        model.onSelectedChange = { selected += it }
        model.setClassesEnabled(isEconomyEnabled = true, isBusinessEnabled = false)
        binding.setFlightsHeaderModel(model)
        binding.executePendingBindings()

        // Business is disabled at this point, so the tap must not reach onSelectedChange and the
        // list stays empty.
        binding.headerActionText.performClick()
        assertEquals(emptyList<FlightClass>(), selected)

        model.setClassesEnabled(isEconomyEnabled = true, isBusinessEnabled = true)
        binding.headerActionText.performClick()
        // Rebinding after the tap is needed before the typefaces are read: the tapped action text
        // turns bold and the price text keeps the default face.
        binding.executePendingBindings()
        assertEquals(listOf(FlightClass.BUSINESS), selected)
        assertEquals(Typeface.DEFAULT_BOLD, binding.headerActionText.typeface)
        assertEquals(Typeface.DEFAULT, binding.headerPriceText.typeface)
    }
}
