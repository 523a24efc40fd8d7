/*
 * Draws a static loading placeholder: a Column holding two gray bone lines above a white sheet
 * with rounded top corners, all under one shimmer effect. The shimmer is remembered once and
 * applied to the column itself, so every child shares the same animation instead of each running
 * its own. The preview renders it inside the app theme.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun SkeletonCheckout() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .shimmer(rememberShimmer(shimmerColors = ShimmerColors.Defaults))
            .padding(start = 9.dp, top = 26.dp, end = 9.dp),
    ) {
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_hard),
            modifier = Modifier
                .height(height = 1.dp)
                .width(width = 277.dp),
        )
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_hard),
            modifier = Modifier
                .height(height = 23.dp)
                .width(width = 235.dp),
        )
        // Only the top corners are rounded (6dp) and elevation is zero, so the sheet's lower edge
        // is square and casts no shadow. Padding comes before fillMaxSize, which leaves the 27dp
        // gap above the sheet outside its white area. Its content is empty: it is shape and color
        // only.
        Surface(
            shape = RoundedCornerShape(
                topStart = 6.dp,
                topEnd = 6.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            color = Color.White,
            elevation = 0.dp,
            modifier = Modifier
                .padding(top = 27.dp)
                .fillMaxSize(),
            content = {}
        )
    }
}

@Composable
@Preview
private fun SkeletonCheckoutPreview() {
    LevelTravelTheme {
        SkeletonCheckout()
    }
}
