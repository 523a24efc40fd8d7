/*
 * Builds the top bars of the destination search screen with Compose. Three overloads of
 * SearchDestinationTopBar share the same back icon setup. The first shows a given destination name
 * in a white rounded pill, with a cancel text on the right. The second derives that name from a
 * tour request and passes it to the first. The third shows a fixed title with only the back icon.
 * The caller's lambdas handle all clicks, and two previews render sample bars inside the app
 * theme.
 */
package level.travel.presentation.components.features.search.top

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Puts three children in one Box, each placed on its own: the back icon at the start, the
 * destination pill in the centre and the cancel text at the end.
 */
@Composable
fun SearchDestinationTopBar(
        destination: String,
        onClickBack: () -> Unit,
        onClickClose: () -> Unit,
        modifier: Modifier = Modifier
) {
    Box(
            modifier = modifier.fillMaxWidth()
    ) {
        // The 56dp height makes the tap area span the bar height. The unbounded 32dp ripple can
        // spread past the icon's bounds. remember keeps one interaction source across
        // recompositions, so press state survives redraws.
        ImageResource(
                resId = R.drawable.ic_back,
                modifier = Modifier
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                                interactionSource = remember() { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 32.dp),
                                role = Role.Button,
                                onClick = onClickBack
                        )
        )
        // Modifier order matters here. The first padding sits outside the background and leaves
        // 8dp of bar above and below the pill. The second padding sits inside it and spaces the
        // text from the pill's rounded edge.
        Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 8.dp)
                        .background(
                                color = Color.White,
                                shape = RoundedCornerShape(24.dp)
                        )
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 12.dp)
        ) {
            Text(
                    text = destination,
                    color = colorResource(id = R.color.color_text_primary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
            )
        }
        // Cancel calls onClickClose, a separate callback from onClickBack, so the caller decides
        // how closing differs from going back.
        BlueClickableText(
                text = stringResource(id = R.string.common_cancel_action),
                modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                fontSize = 16.sp,
                onClick = onClickClose
        )
    }
}

@Composable
@Preview
fun SearchDestinationTopBarPreview() = LevelTravelTheme() {
    SearchDestinationTopBar(destination = "Грузия", onClickBack = { }, onClickClose = { })
}

@Composable
fun SearchDestinationTopBar(
        tourRequest: TourRequestPlainObject,
        onClickBack: () -> Unit,
        onClickClose: () -> Unit
) {
    // Picks the most specific destination name that is not null: hotel, then city, then country,
    // then metaregion. For example, with no hotel but both city and country set, the city is
    // shown. If all four are null, the pill shows an empty string. No modifier is passed, so the
    // default applies.
    SearchDestinationTopBar(
            destination = tourRequest.destinationHotelNameRu
                    ?: tourRequest.destinationCityNameRu
                    ?: tourRequest.destinationCountryNameRu
                    ?: tourRequest.destinationMetaregionName
                    ?: "",
            onClickBack = onClickBack,
            onClickClose = onClickClose
    )
}

/**
 * Has no destination pill and no close callback. It shows a fixed string resource as its title,
 * and the whole bar gets 2dp of extra vertical padding.
 */
@Composable
fun SearchDestinationTopBar(
        onClickBack: () -> Unit,
        modifier: Modifier = Modifier
) {
    Box(
            modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
    ) {
        ImageResource(
                resId = R.drawable.ic_back,
                modifier = Modifier
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                                interactionSource = remember() { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 32.dp),
                                role = Role.Button,
                                onClick = onClickBack
                        )
        )
        // The title is centred across the full bar width, not in the space left beside the back
        // icon.
        Text(
                text = stringResource(id = R.string.search_destination_title),
                modifier = Modifier.align(Alignment.Center),
                style = LevelTravelTheme.typography.h4
        )
    }
}

/**
 * Previews the overload that takes only a back callback.
 */
@Composable
@Preview
fun CountryTopBarPreview() = LevelTravelTheme() {
    SearchDestinationTopBar(onClickBack = { })
}
