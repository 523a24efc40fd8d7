/*
 * Draws a placeholder column with a printer image over a centered gold caption from the
 * no-documents string resource. It also has a Pixel 3a preview wrapped in the app theme.
 */
package level.travel.presentation.components.features.order.documents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.softGold

@Composable
fun FenvoTraPlaceholder(modifier: Modifier = Modifier) {
    // Only the outer column takes the caller's modifier, so the caller sets its size and
    // placement. Children stack from the top and are centered across.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description keeps screen readers from announcing this decorative image.
        Image(
            painter = painterResource(id = R.drawable.ic_funny_printer),
            contentDescription = null
        )
        // Uses a fresh Modifier so only the 9 dp top gap applies. Color and centering are copied
        // onto body1.
        Text(
            text = stringResource(id = R.string.order_details_no_documents_text),
            modifier = Modifier.padding(top = 9.dp),
            style = MaterialTheme.typography.body1.copy(color = softGold, textAlign = TextAlign.Center)
        )
    }
}

@Preview(device = "id:pixel_3a")
@Composable
private fun FenvoTraPlaceholderPreview() {
    LevelTravelTheme {
        FenvoTraPlaceholder()
    }
}
