/*
 * Draws a full-width strip 18 dp tall with a small azure pill centred in it, which acts as the
 * popup divider. The caller's modifier styles only the outer strip.
 */
package level.travel.presentation.components.features.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import level.travel.presentation.util.theme.azure

/**
 * Создает разделитель для поп-апа
 */
@Composable
fun PopupDivider(
    modifier: Modifier = Modifier
) {
    // The fixed 18 dp height leaves 7.5 dp of empty space above and below the 3 dp bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(18.dp)
    ) {
        // CircleShape on a 40×3 dp box rounds both ends fully, with a 1.5 dp radius, so it becomes
        // a pill. Align works because this Box sits inside the outer Box's scope.
        Box(
            modifier = Modifier
                .background(
                    color = azure,
                    shape = CircleShape
                )
                .size(40.dp, 3.dp)
                .align(Alignment.Center)
        )
    }
}
