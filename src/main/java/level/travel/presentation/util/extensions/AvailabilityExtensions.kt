/*
 * Maps each Availability value to the color and icon shown for it. NA gets dedicated no-data
 * icons, while every other value shares the default flight or hotel icon.
 */
package level.travel.presentation.util.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import level.travel.R
import level.travel.model.enums.Availability

@ColorRes
fun Availability.toColorRes(): Int = when (this) {
    Availability.LOTS -> R.color.availability_lots
    Availability.FEW -> R.color.availability_few
    Availability.MEDIUM -> R.color.availability_medium
    Availability.NA -> R.color.availability_na
    // ONBOARDING reuses the primary text color instead of an availability color.
    Availability.ONBOARDING -> R.color.color_text_primary
}

@DrawableRes
fun Availability.getFlightQuantityIcon(): Int =
    if (this == Availability.NA) R.drawable.ic_flight_quantity_no_data
    else R.drawable.ic_flight_quantity_default

@DrawableRes
fun Availability.getHotelQuantityIcon(): Int =
    if (this == Availability.NA) R.drawable.ic_hotel_quantity_no_data
    else R.drawable.ic_hotel_quantity_default
