/*
 * Holds the economy or business choice for a checkout flights header and derives each option's
 * text color and typeface from the selected class and per-class enabled flags. Changes go through
 * observe delegates, and tap handlers set the class before reporting it to onSelectedChange.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.graphics.Typeface
import androidx.databinding.BaseObservable
import level.travel.R
import level.travel.model.enums.wish_list.FlightClass
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.delegate.observe

class CheckoutFlightsHeaderAllViewModel(
    private val resources: ResourceProvider
) : BaseObservable() {

    // The numbers are the BR ids notified when the property changes
    var flightClass: FlightClass by observe(FlightClass.ECONOM, 90, 71, 70, 25, 24)
    /**
     * Each flag notifies a subset of the ids that flightClass notifies.
     */
    var isEconomyEnabled: Boolean by observe(false, 71, 70)
    var isBusinessEnabled: Boolean by observe(false, 25, 24)

    /**
     * Must be assigned before any tap passes a handler's guard, or reading it throws.
     */
    lateinit var onSelectedChange: (FlightClass) -> Unit

    /**
     * Taps on a disabled or already selected option are ignored, so the listener fires only on a
     * real change.
     */
    val onSelectEconomy: () -> Unit = {
        if (isEconomyEnabled && flightClass != FlightClass.ECONOM) {
            selectFlightClass(FlightClass.ECONOM)
            onSelectedChange(FlightClass.ECONOM)
        }
    }

    val onSelectBusiness: () -> Unit = {
        if (isBusinessEnabled && flightClass != FlightClass.BUSINESS) {
            selectFlightClass(FlightClass.BUSINESS)
            onSelectedChange(FlightClass.BUSINESS)
        }
    }

    /**
     * Unlike the tap handlers, this never calls onSelectedChange.
     */
    fun selectFlightClass(flightClass: FlightClass) {
        this.flightClass = flightClass
    }

    fun setClassesEnabled(isEconomyEnabled: Boolean, isBusinessEnabled: Boolean) {
        this.isEconomyEnabled = isEconomyEnabled
        this.isBusinessEnabled = isBusinessEnabled
    }

    /**
     * Disabled wins over selection: gray when disabled, primary when selected, blue otherwise. For
     * example, enabled business with ECONOM selected gives blue.
     */
    fun getBusinessTextColor(): Int = when {
        !isBusinessEnabled -> resources.getColor(R.color.color_gray_light)
        flightClass == FlightClass.BUSINESS -> resources.getColor(R.color.color_text_primary)
        else -> resources.getColor(R.color.color_blue)
    }

    /**
     * Bold only when business is both selected and enabled.
     */
    fun getBusinessTypeface(): Typeface = when {
        flightClass == FlightClass.BUSINESS && isBusinessEnabled -> Typeface.DEFAULT_BOLD
        else -> Typeface.DEFAULT
    }

    fun getEconomyTextColor(): Int = when {
        !isEconomyEnabled -> resources.getColor(R.color.color_gray_light)
        flightClass == FlightClass.ECONOM -> resources.getColor(R.color.color_text_primary)
        else -> resources.getColor(R.color.color_blue)
    }

    fun getEconomyTypeface(): Typeface = when {
        flightClass == FlightClass.ECONOM && isEconomyEnabled -> Typeface.DEFAULT_BOLD
        else -> Typeface.DEFAULT
    }
}
