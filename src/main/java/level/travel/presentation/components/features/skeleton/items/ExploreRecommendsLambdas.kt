/*
 * Holds two composable lambdas for the recommendations skeleton. The first builds it inline as a
 * padded column of eight LineBone placeholders. The second hands the whole layout to
 * SkeletonExploreRecommends. Every bone uses shimmer_gray_medium and fixed dp sizes, so the
 * placeholder's shape changes only by editing these modifiers.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.skeleton.LineBone

/**
 * Lambda-объекты для скелетона рекомендаций.
 */
internal object ExploreRecommendsLambdas {
    /**
     * The column has 8dp horizontal padding, is centered vertically and aligned to the start, so
     * bones of different widths line up on their left edge. No spacing is set, so the bones stack
     * with no gaps between them.
     */
    val exploreRecommendsLambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(19.dp)
                    .width(94.dp)
            )
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(27.dp)
                    .width(109.dp)
            )
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(15.dp)
                    .width(60.dp)
            )
            // This is the widest bone. The Column sets no width of its own and wraps its content,
            // so its width is 162dp plus 8dp on each side, which comes to 178dp.
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier.height(21.dp)
                    .width(162.dp)
            )
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(15.dp)
                    .width(60.dp)
            )
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(21.dp)
                    .width(80.dp)
            )
            // The padding comes after height(15.dp), so the 19dp bottom padding is taken from
            // inside the fixed 15dp box. It adds no gap before the next bone.
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(15.dp)
                    .width(60.dp)
                    .padding(bottom = 19.dp)
            )
            // At 61dp by 80dp, this last bone is the largest block in the column.
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(61.dp)
                    .width(80.dp)
            )
        }
    }
    /**
     * This variant draws nothing itself and hands the layout to SkeletonExploreRecommends.
     */
    val exploreRecommendsLambda2: @Composable () -> Unit = {
        SkeletonExploreRecommends()
    }
}
