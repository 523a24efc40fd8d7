/*
 * Shows the screen after a cancellation succeeds: a top bar with the cancellation page title and a
 * back action, and a white page with a centred checkmark, an accent-blue success heading and a
 * description. It holds no state, and going back is left to the caller's onClickNavigateUp.
 */
package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Preview with a no-op back action, wrapped in LevelTravelTheme so the themed composition is
 * available.
 */
@Preview
@Composable
fun OrderCancelledPreview() {
    LevelTravelTheme {
        OrderCancelledView(
            onClickNavigateUp = {
            }
        )
    }
}

@Composable
fun OrderCancelledView(
    onClickNavigateUp: () -> Unit
) {
    Scaffold(
        topBar = {
            FragmentTopAppBar(
                title = stringResource(R.string.tour_cancellation_page),
                onClickNavigateUp = onClickNavigateUp
            )
        },
        backgroundColor = colorResource(R.color.color_white)
    ) {
        // Fills the Scaffold content and centres the column on both axes, so the icon and texts
        // sit in the middle of the screen with 32dp padding on every side.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative: contentDescription is null, so accessibility services skip
            // it and the texts below carry the message.
            Image(
                modifier = Modifier.width(88.dp).height(88.dp),
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.tour_cancellation_success_text),
                color = colorResource(id = R.color.color_accent_blue),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.tour_cancellation_success_description_text),
                color = colorResource(id = R.color.color_text_primary),
                textAlign = TextAlign.Center
            )
        }
    }
}
