/*
 * Draws a placeholder for a sort control: a thin gray line followed by a dropdown icon, centred
 * vertically in one row. A themed preview is included.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.presentation.components.features.skeleton.LineBone
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun SkeletonSortPreview() = LevelTravelTheme { SkeletonSort() }

@Composable
fun SkeletonSort(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The color goes first and the modifier second by position, so this call depends on
        // LineBone's parameter order. The line is 124 by 1 dp, with a 6 dp gap before the icon.
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_medium),
            Modifier.padding(end = 6.dp).height(1.dp).width(124.dp)
        )
        // A null content description marks the icon as decorative for accessibility services. The
        // harder shimmer shade sets it apart from the line.
        Icon(
            painterResource(id = R.drawable.ic_dropdown),
            null,
            tint = colorResource(id = R.color.shimmer_gray_hard)
        )
    }
}
