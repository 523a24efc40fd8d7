/*
 * Renders a ski equipment badge: a short text drawn over a ski luggage icon, both tinted with the
 * caller's color or, when none is given, a dark gray resource color. A preview shows the badge
 * inside the app theme.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.model.dto.package_flights.SkiEquipmentDto
import level.travel.presentation.components.features.core.images.Icon
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
private fun FlightHandBaggagePreview() {
    LevelTravelTheme {
        // The sample is active with weight 20, so the preview badge reads "20".
        val skiEquipmentDto = SkiEquipmentDto(
            active = true,
            weight = 20
        )
        SkiEquipmentIcon(
            skiEquipmentDto = skiEquipmentDto
        )
    }
}

@Composable
fun SkiEquipmentIcon(
    modifier: Modifier = Modifier,
    color: Color? = null,
    skiEquipmentDto: SkiEquipmentDto?
) {
    // The badge is hidden only when the dto or its active flag is null; active false still draws
    // it.
    if (skiEquipmentDto?.active != null) {
        // Box stacks the text and icon on the same centred spot, with the icon shifted 2dp down.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // "X" when not active, otherwise the weight or "?" if it is unknown
            val weightStr =
                if (skiEquipmentDto.active == false) "X" else "${if ((skiEquipmentDto.weight
                        ?: 0) > 0
                ) skiEquipmentDto.weight else "?"}"
            Text(
                color = color ?: colorResource(id = R.color.color_gray_dark),
                text = weightStr,
                fontSize = 12.sp
            )
            Icon(
                id = R.drawable.ic_ski_luggage,
                modifier = Modifier.padding(top = 2.dp),
                tint = color ?: colorResource(id = R.color.color_gray_dark)
            )
        }
    }
}
