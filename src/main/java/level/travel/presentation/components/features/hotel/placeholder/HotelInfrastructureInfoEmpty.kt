/*
 * Shows a placeholder for a hotel with no infrastructure info: a picture, then a centered title
 * and message stacked below it. The caller's modifier reaches only the outer column, so all inner
 * spacing and sizes stay fixed. A private preview renders it inside LevelTravelTheme.
 */
package level.travel.presentation.components.features.hotel.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
internal fun HotelInfrastructureInfoEmpty(
    modifier: Modifier = Modifier
) {
    // The caller's size and padding wrap all three children; each child is centered across the
    // width and stacked from the top.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the picture as decorative, so the text below carries the
        // meaning; its size is fixed at 166 by 99 dp.
        Image(
            painter = painterResource(R.drawable.ic_hotel_details_no_infrastructure_info),
            contentDescription = null,
            modifier = Modifier.size(
                width = 166.dp,
                height = 99.dp
            )
        )

        // Copying the theme style keeps the other theme settings and changes only the alignment,
        // which centers the title when it wraps.
        Text(
            text = stringResource(R.string.hotel_no_infrastructure_info_dialog_title),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.subtitle1.copy(
                textAlign = TextAlign.Center
            )
        )

        // The 14 sp size overrides body1 for this message only.
        Text(
            text = stringResource(R.string.hotel_no_infrastructure_info_dialog_message),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body1.copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
@Preview
private fun HotelInfrastructureInfoEmptyPreview() {
    // The preview uses the same theme wrapper that HotelInfrastructureInfoEmptyView supplies at
    // runtime.
    LevelTravelTheme {
        HotelInfrastructureInfoEmpty()
    }
}
