/*
 * Shows the price badge drawable for a PriceCheapType, or draws nothing when the type is null.
 */
package level.travel.presentation.components.features.hotel.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import level.travel.R
import level.travel.model.plain_object.PriceCheapType

@Composable
fun CheapTypeImage(
    type: PriceCheapType?,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn when there is no cheap type
    if (type != null) {
        // This when produces a value, so it must be exhaustive; a new PriceCheapType constant
        // needs its own drawable branch before the code compiles.
        val image = when (type) {
            PriceCheapType.DIAMOND -> R.drawable.ic_price_diamond
            PriceCheapType.FIRE -> R.drawable.ic_price_fire
        }

        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = modifier
        )
    }
}
