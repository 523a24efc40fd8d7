/*
 * Shows a card with the state of a flight search: a status icon, then either the number of flights
 * found with the lowest price or a searching message, and a thin progress bar along the bottom.
 * FlightsLoadingProgressBar turns the status DTO into a progress value from 0 to 1. That one value
 * picks the plane animation or the finished icon and drives the bar, which animates between
 * successive values. The price chip keeps its own remembered baseline, so a price drop stays
 * highlighted for three seconds before it becomes the new baseline.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import dateformat.DateFormats
import kotlinx.coroutines.delay
import level.travel.R
import level.travel.model.core.NTuple3
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.model.enums.AlternativeToursStatus
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.sageGreen

@Composable
fun FlightsLoadingProgressBar(
    info: PackageFlightsProgressInfoDto,
    flightsCount: Int,
    minFlightPrice: Int?,
    modifier: Modifier = Modifier
) {
    // READY gives full progress; PENDING divides processed by total, so 30 of 120 tours gives
    // 0.25, while a total of zero gives 0 instead of a NaN or infinite ratio.
    val progress = when (info.status) {
        AlternativeToursStatus.READY -> 1f
        AlternativeToursStatus.PENDING ->
            if (info.totalToursCount > 0) info.processedToursCount.toFloat() / info.totalToursCount else 0f
    }
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 2.dp,
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A PENDING search whose processed count has reached the total also gives 1, so it
                // shows the finished icon as well.
                if (progress < 1.0) {
                    FlightsLoadingAnimation()
                } else {
                    FlightsLoadingFinishedIcon()
                }
                // The count and price appear only when a price exists and the count is positive; a
                // null price or zero flights falls through to the searching text in the run
                // branch.
                minFlightPrice?.takeIf { flightsCount > 0 }?.let { minPrice ->
                    Text(
                        text = pluralStringResource(
                            R.plurals.flights_found_variants_text,
                            flightsCount,
                            flightsCount
                        ),
                        modifier = Modifier.padding(start = 4.dp),
                        style = MaterialTheme.typography.body1
                    )
                    FlightsLoadingDynamicPrice(minPrice, Modifier.padding(start = 4.dp))
                } ?: run {
                    Text(
                        text = stringResource(R.string.flights_searching_variants_text),
                        modifier = Modifier.padding(start = 4.dp),
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            FlightsLoadingProgressIndicator(progress, Modifier.fillMaxWidth())
        }
    }
}

@Preview
@Composable
private fun FlightsLoadingProgressBarPreview(state: NTuple3<PackageFlightsProgressInfoDto, Int, Int>) {
    LevelTravelTheme {
        // The tuple fields map in order to info, flights count and minimum price.
        FlightsLoadingProgressBar(
            info = state.t1,
            flightsCount = state.t2,
            minFlightPrice = state.t3,
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
    }
}

@Composable
private fun FlightsLoadingProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier
) {
    // The Animatable is seeded only with the first progress value; later values do not reset it,
    // so each animation starts from wherever the bar currently is.
    val progressAnim = remember {
        Animatable(progress)
    }

    // Keyed on the target, so each new value cancels any running tween and starts a 1000 ms linear
    // move from the current position, for example from 0.25 toward 0.5.
    LaunchedEffect(progress) {
        progressAnim.animateTo(progress, animationSpec = tween(1000, easing = LinearEasing))
    }


    // The colour follows the target, not the animated value, so it switches to the finished colour
    // as soon as progress reaches 1, even while the bar is still filling.
    val color = if (progress < 1.0) sageGreen else colorResource(R.color.flights_loading_progress_finished)

    // At zero progress the bar is indeterminate; after that it is determinate and animates. If the
    // first value was 0, it grows from 0.
    if (progress > 0) {
        LinearProgressIndicator(
            progress = progressAnim.value,
            modifier = modifier.height(2.dp),
            color = color,
            backgroundColor = colorResource(R.color.color_gray_ghost)
        )
    } else {
        LinearProgressIndicator(
            modifier = modifier.height(2.dp),
            color = color,
            backgroundColor = colorResource(R.color.color_gray_ghost)
        )
    }
}

@Composable
private fun FlightsLoadingAnimation(
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.plane))
    // Iterations set to Integer.MAX_VALUE keep the plane looping for as long as it is shown.
    LottieAnimation(
        composition = composition,
        modifier = modifier.size(36.dp),
        iterations = Integer.MAX_VALUE
    )
}

@Composable
private fun FlightsLoadingDynamicPrice(
    price: Int,
    modifier: Modifier = Modifier
) {
    // This is the baseline price. It starts at the first price and changes only through the
    // delayed assignment below, so a rise never updates it and later drops are compared with the
    // lowest accepted value.
    var rememberedPrice by remember {
        mutableStateOf(price)
    }


    // For example, with a baseline of 15 000 and a new price of 12 500, the yellow chip shows
    // until the timer sets the baseline to 12 500, and then the price appears as plain green text.
    if (price < rememberedPrice) {
        Box(
            modifier = modifier
                .background(colorResource(R.color.yellow), RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = DateFormats.numberFormat().format(price),
                modifier = Modifier.padding(horizontal = 6.dp),
                style = MaterialTheme.typography.body1
            )
        }
    } else {
        Text(
            text = DateFormats.numberFormat().format(price),
            modifier = modifier,
            color = sageGreen,
            style = MaterialTheme.typography.body1
        )
    }

    // Highlight the lower price for a few seconds, then remember it as the current one
    if (rememberedPrice > price) {
        // Keyed on the price, so a further drop restarts the timer with the new price.
        // Once the prices match it leaves, and the next drop starts a fresh 3000 ms timer.
        LaunchedEffect(price) {
            delay(3000)
            rememberedPrice = price
        }
    }
}

@Composable
private fun FlightsLoadingFinishedIcon() {
    // The size is applied before the padding, so the gradient circle is 24 dp inside a 36 dp box,
    // the same footprint as the plane animation it replaces.
    Box(
        modifier = Modifier
            .size(36.dp)
            .padding(6.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.flights_loading_finished_start),
                        colorResource(R.color.flights_loading_finished_end)
                    )
                ),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_done_mark),
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            tint = Color.White
        )
    }
}
