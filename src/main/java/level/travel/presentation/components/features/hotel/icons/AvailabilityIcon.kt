/*
 * Draws an Availability value as a tinted Material icon, in a flight variant and a hotel variant
 * that differ only in which drawable mapping they use.
 */
package level.travel.presentation.components.features.hotel.icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import level.travel.model.enums.Availability
import level.travel.presentation.util.extensions.getFlightQuantityIcon
import level.travel.presentation.util.extensions.getHotelQuantityIcon
import level.travel.presentation.util.extensions.toColorRes

@Composable
fun AvailabilityFlight(
    availability: Availability,
    modifier: Modifier = Modifier
) {
    // The tint comes from toColorRes, which AvailabilityHotel also uses, so a given value gets the
    // same colour in both variants.
    Icon(
        painter = painterResource(availability.getFlightQuantityIcon()),
        contentDescription = null,
        modifier = modifier,
        tint = colorResource(id = availability.toColorRes())
    )
}

@Composable
fun AvailabilityHotel(
    availability: Availability,
    modifier: Modifier = Modifier
) {
    // With a null contentDescription, accessibility services give the icon no label.
    Icon(
        painter = painterResource(availability.getHotelQuantityIcon()),
        contentDescription = null,
        modifier = modifier,
        tint = colorResource(id = availability.toColorRes())
    )
}
