/*
 * Renders a checkout card with a fixed banner image and a fixed explanatory text, followed by
 * whatever content the caller passes in. The public composable wraps everything in an elevated,
 * white, rounded Surface holding a Column. The preview shows it inside the app theme with empty
 * content.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

//region PREVIEW
@Preview
@Composable
private fun UpsaleOptionsPreview() {
    LevelTravelTheme {
        // The empty trailing lambda makes the preview show only the banner and text.
        UpsalesOthersSection { }
    }
}
//endregion

//region SHARED COMPONENTS
@Composable
fun UpsalesOthersSection(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier applies only to the outer Surface, because each child builds its own
    // Modifier from scratch.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 8.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is fixed at 80.dp tall; the yellow background shows wherever the scaled
            // image does not cover the box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(colorResource(id = R.color.yellow_light)),
                contentAlignment = Alignment.TopStart
            ) {
                // FillWidth scales the image to the box width, so its height follows its aspect
                // ratio. The null contentDescription marks it as decorative for accessibility.
                Image(
                    painter = painterResource(id = R.drawable.geese),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The two padding calls add up: 8.dp on the top (4 + 4), 4.dp on the bottom and 8.dp
            // on each side.
            Text(
                text = stringResource(id = R.string.upsales_other_options_text),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .padding(top = 4.dp)
            )

            // Caller content is drawn last, below the text, and ends above the Column's 12.dp
            // bottom padding.
            content()
        }
    }
}
//endregion
