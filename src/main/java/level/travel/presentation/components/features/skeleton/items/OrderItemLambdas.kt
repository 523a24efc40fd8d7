/*
 * Provides two composable lambdas for the order item skeleton. The first builds it inline as a
 * full-width column: an 84dp banner box sits above a padded column of four LineBone bars and one
 * RatingBone. The second simply calls SkeletonOrderItem. Bars use shimmer_gray_medium, the rating
 * uses shimmer_gray_hard and the banner uses shimmer_gray_ghost.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.skeleton.LineBone
import level.travel.presentation.components.features.skeleton.RatingBone

/**
 * Lambda + композаблы для skeletonOrderItem.
 * 1) Column { Box + Column { lineBones + ratingBone } }
 * 2) Вызов skeletonOrderItem
 */
internal object OrderItemLambdas {
    val orderItemLambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // This Box has no content. Its 84dp height and ghost-gray background alone form the
            // banner placeholder, stretched across the full width.
            Box(
                modifier = Modifier
                    .height(84.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.shimmer_gray_ghost))
            )
            // Padding is 10dp at start and end and 21dp at the bottom, with none at the top, so
            // the first bar sits directly under the banner.
            Column(
                modifier = Modifier.padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 21.dp
                )
            ) {
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(19.dp)
                        .width(268.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(23.dp)
                        .width(79.dp)
                )
                // Only top padding is set here, and the size is left to RatingBone. This 17dp is
                // the only spacing inside the column, between the second bar and the rating.
                RatingBone(
                    color = colorResource(id = R.color.shimmer_gray_hard),
                    modifier = Modifier.padding(top = 17.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(12.dp)
                        .width(219.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(18.dp)
                        .width(150.dp)
                )
            }
        }
    }
    /**
     * This variant draws nothing itself and hands the layout to SkeletonOrderItem.
     */
    val orderItemLambda2: @Composable () -> Unit = {
        SkeletonOrderItem()
    }
}
