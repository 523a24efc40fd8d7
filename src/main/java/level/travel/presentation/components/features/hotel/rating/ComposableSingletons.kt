/*
 * Stores composable lambdas as values, each a column listing one rating widget at every value in a
 * range.
 */
package level.travel.presentation.components.features.hotel.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Column showing every hotel rating from 0 to 9
internal val allHotelRatingsColumn: @Composable () -> Unit = {
    Column {
        // The range 0..9 is inclusive, so ten ratings are drawn, each converted to Float.
        for (i in 0..9) {
            HotelRating(
                i.toFloat(),
                Modifier.padding(8.dp)
            )
        }
    }
}

// Column showing every star count from 1 to 5
internal val allHotelStarsColumn: @Composable () -> Unit = {
    Column {
        // Each integer star count from 1 to 5 gets one padded row.
        for (i in 1..5) {
            HotelStars(
                i,
                Modifier.padding(8.dp)
            )
        }
    }
}
