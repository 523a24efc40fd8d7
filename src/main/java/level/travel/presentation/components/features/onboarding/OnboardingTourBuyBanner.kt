/*
 * Draws a full-width 60dp banner over a translucent horizontal gradient, with a decorative image
 * on the end side, a small close button in the top-end corner and start-aligned text. Tapping the
 * banner calls onClick and tapping the close button calls onClickClose; both are nullable, so a
 * null callback turns that tap into a no-op. Box children are drawn in order, so the text is
 * painted over the image.
 */
package level.travel.presentation.components.features.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OnboardingTourBuyBanner(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
) {
    // The click handler sits before the background in the chain, and both gradient colours are
    // copied with alpha 0.3 so the banner stays translucent.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .noRippleClickable {
                onClick?.invoke()
            }
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.onboarding_tour_buy_banner_start)
                            .copy(alpha = 0.3f),
                        colorResource(R.color.onboarding_tour_buy_banner_end)
                            .copy(alpha = 0.3f),
                    ),
                ),
            ),
    ) {
        // FillHeight scales the image to the banner's 60dp height, keeping its aspect ratio, and
        // CenterEnd pins it to the end edge.
        Image(
            painter = painterResource(R.drawable.tour_buy_banner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.FillHeight,
        )
        // Padding comes before size, so the button's content area is 16dp, inset 12dp from the top
        // and end edges.
        IconButton(
            onClick = { onClickClose?.invoke() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(16.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_gray_24dp),
                contentDescription = null,
                tint = colorResource(R.color.color_gray_dark),
            )
        }

        // The text takes 70% of the banner width, and the padding is counted inside that width: on
        // a 360dp-wide banner it gets 252dp, leaving 236dp for the text after 8dp on each side.
        Text(
            text = stringResource(R.string.onboarding_tour_buy_banner_text),
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .align(Alignment.CenterStart)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            style = MaterialTheme.typography.h3,
        )
    }
}

/**
 * Renders with both callbacks left at their null defaults, so taps in the preview do nothing, and
 * it runs inside LevelTravelTheme.
 */
@Preview
@Composable
private fun TourBuyBannerPreview() {
    LevelTravelTheme {
        OnboardingTourBuyBanner()
    }
}
