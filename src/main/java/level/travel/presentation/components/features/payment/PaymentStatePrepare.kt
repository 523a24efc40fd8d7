/*
 * Shows a stateless waiting screen: a spinner, a title and a message, all centred both ways. The
 * texts come from the caller, and only the layout and the styling are fixed here.
 */
package level.travel.presentation.components.features.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.travel.R

/**
 * Shown while the payment is being prepared: a spinner with the title and message of the step.
 */
@Composable
fun PaymentStatePrepare(title: String, message: String, modifier: Modifier = Modifier) {
    // fillMaxSize is applied after the caller's modifier, and the 16 dp padding sits inside that
    // full size.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The spinner colour is always the blue resource, whatever the theme.
        CircularProgressIndicator(color = colorResource(id = R.color.color_blue))
        // The title sits 24 dp below the spinner in h6. Its centre alignment keeps wrapped lines
        // centred.
        Text(
            text = title,
            modifier = Modifier.padding(top = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        // The message sits 8 dp below the title in body1, also centred.
        Text(
            text = message,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
