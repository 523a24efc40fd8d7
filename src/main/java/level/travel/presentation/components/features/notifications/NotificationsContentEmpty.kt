/*
 * Draws the empty notifications state as one centred column: an image, a title in the h1 style and
 * a description, with a 4 dp spacer between each pair. A preview shows it inside the app theme.
 */
package level.travel.presentation.components.features.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun NotificationsContentEmpty() {
    // fillMaxSize comes before verticalScroll, so the column is at least as tall as its parent and
    // Arrangement.Center can centre short content, while content taller than the screen scrolls
    // instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative, so
        // the two texts below carry the message.
        Image(painter = painterResource(id = R.drawable.ic_ufo_empty), contentDescription = null)
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.notification_empty_title_text),
            style = MaterialTheme.typography.h1,
        )
        Spacer(Modifier.height(4.dp))
        // The description copies body1 and changes only its colour, its centring and its 14 sp
        // line height. Wrapped lines therefore stay centred under the title.
        Text(
            text = stringResource(id = R.string.notification_empty_description_text),
            style = MaterialTheme.typography.body1.copy(
                color = Color.Cyan,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            ),
        )
    }
}

@Preview
@Composable
fun NotificationsContentEmptyPreview() {
    // The theme wrapper supplies the MaterialTheme typography that both texts read.
    LevelTravelTheme(content = { NotificationsContentEmpty() })
}
