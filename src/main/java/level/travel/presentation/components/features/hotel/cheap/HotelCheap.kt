/*
 * Draws a cheap-hotel badge: a background image sized to the given width and height, with an
 * untinted icon layered over it, both centred in one Box.
 */
package level.travel.presentation.components.features.hotel.cheap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.R

/**
 * Height must be at least width, since the icon's top padding is height minus width and Compose
 * padding rejects negative values; with the defaults, 56 - 52 gives 4.dp, which puts the icon's
 * centre 2.dp below the badge's centre.
 */
@Composable
fun HotelCheap(
    modifier: Modifier = Modifier,
    width: Dp = 52.dp,
    height: Dp = 56.dp,
) {
    // Box stacks its children in order, so the icon drawn after the image sits on top of it.
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.bg_hotel_cheap),
            contentDescription = null,
            modifier = Modifier
                .size(width = width, height = height)
                .align(Alignment.Center)
        )
        // Shift the icon down by the difference between the background's height and width
        Icon(
            painter = painterResource(id = R.drawable.ic_hotel_cheap),
            contentDescription = null,
            modifier = Modifier
                .padding(top = height - width)
                .align(Alignment.Center),
            tint = Color.Unspecified
        )

    }
}
