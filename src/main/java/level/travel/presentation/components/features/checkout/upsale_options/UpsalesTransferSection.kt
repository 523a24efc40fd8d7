/*
 * Draws an elevated white card with rounded corners for a transfer upsale and lets the caller fill
 * its lower part. A gradient banner at the top shows a centred transfer image and an upper-case
 * recommendation label in the top-right corner. Below the banner come a title and a grey
 * description, both read from string resources. The caller's content slot is emitted last in the
 * same column, so it sits under the description and above the card's 12 dp bottom padding.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.deepTeal

@Preview
@Composable
private fun UpsaleOptionsPreview() {
    LevelTravelTheme {}
}

@Composable
fun UpsalesTransferSection(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier sizes and places the card, while everything inside uses fixed
    // dimensions. The 8 dp elevation gives the card its shadow.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 8.dp
    ) {

        // Children stack top to bottom and are left-aligned in the order banner, title,
        // description, content. The 12 dp bottom padding keeps the last content off the card edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner has a fixed 73 dp height, and the gradient runs from the start colour at
            // the top to the end colour at the bottom. Both children set their own align, so the
            // TopStart content alignment does not apply to either of them.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(73.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                colorResource(R.color.transfer_upsale_background_start),
                                colorResource(R.color.transfer_upsale_background_end)
                            )
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // With a null content description, accessibility services treat the image as
                // decorative.
                Image(
                    painterResource(R.drawable.transfer),
                    null,
                    Modifier
                        .align(Alignment.Center)
                )

                // When the explicit color argument is specified, it takes precedence over the
                // colour inside style. uppercase() without a locale applies locale-independent
                // rules.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = 8.dp,
                            end = 8.dp
                        ),
                    text = stringResource(R.string.upsales_transfer_recommended_text).uppercase(),
                    color = colorResource(R.color.transfer_upsale_recommend),
                    style = TextStyle(
                        color = deepTeal,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        fontSize = 12.sp,
                        lineHeight = 13.sp,
                        letterSpacing = 1.sp
                    )
                )
            }

            // The two padding calls add up to 8 dp at the top, 4 dp at the bottom and 8 dp on each
            // side.
            Text(
                text = stringResource(R.string.upsales_individual_transfer_title_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .padding(top = 4.dp),
                style = MaterialTheme.typography.h6
            )
            // The description uses the same 8 dp side inset as the title so their left edges line
            // up. It has no vertical padding, so it follows right after the title's 4 dp bottom
            // gap.
            Text(
                text = stringResource(R.string.upsales_individual_transfer_description_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = colorResource(R.color.color_gray_dark),
                style = MaterialTheme.typography.body1
            )

            // The caller's composables become children of this Column, so they stack below the
            // description. They get no side padding from here.
            content()
        }
    }
}
