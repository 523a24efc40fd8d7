/*
 * Holds one composable lambda that draws the info-tooltip icon tinted navy blue, kept in an object
 * so the same lambda instance is reused.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import level.travel.R
import level.travel.presentation.util.theme.navyBlue

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$FlightPriceDetailsKt` {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services announce
     * nothing for it.
     */
    val lambda1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_tooltip),
                contentDescription = null,
                tint = navyBlue,
            )
        }
}
