package level.travel.presentation.user_story.tour_feed.modules.explore

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * With a null content description, accessibility services skip this icon. A labelled parent should
 * describe the share action.
 */
val shareIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_share_blue_24dp),
        contentDescription = null,
        tint = LevelTravelTheme.colors.primary
    )
}
