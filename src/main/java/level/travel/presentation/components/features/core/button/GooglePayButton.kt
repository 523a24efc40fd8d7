/*
 * Draws a full-width pay button with a black surface that shows a Google Pay logo or a loading
 * spinner. The click callback is passed through a debounce helper before it reaches the Button.
 * The caller's modifier styles the inner black box rather than the Button itself.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.business_logic.util.debounce

@Composable
fun GooglePayButton(
    onClickPay: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The scope comes from rememberCoroutineScope, so it is tied to this composable's place in
    // composition and is cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()
    val onClickPayOptimized = debounce(300, coroutineScope, onClickPay)
    // The Button always fills the width and has zero content padding, so the black Box below
    // covers its whole surface; the caller's modifier is not applied here.
    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClickPayOptimized,
        enabled = enabled,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The caller's modifier is chained last, after the black background and the 8dp by 12dp
        // padding, so any padding or size it adds acts inside the already painted and padded area.
        Box(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .then(modifier),
            contentAlignment = Alignment.Center,
        ) {
            // Loading only swaps the logo for the spinner; clicks still go through unless the
            // caller also passes enabled as false.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    color = colorResource(R.color.color_white),
                    strokeWidth = 3.dp,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.buy_with_googlepay_button_content),
                    contentDescription = null,
                )
            }
        }
    }
}
