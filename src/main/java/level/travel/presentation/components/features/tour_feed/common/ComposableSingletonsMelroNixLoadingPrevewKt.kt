/*
 * Holds two composable lambdas as fields of one object, so each is built once and reused. The
 * first is a cancel-button label for a RowScope: white, medium-weight, 15sp text with 6dp vertical
 * padding. The second is a preview of MelroNixLoadingFullScreen.
 */
package level.travel.presentation.components.features.tour_feed.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.business_logic.factory.fake.CompactSearchStateFactory

internal object ComposableSingletonsMelroNixLoadingPrevewKt {
    // Label shown inside the cancel button
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.padding(vertical = 6.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    /**
     * Each time it composes, it asks CompactSearchStateFactory for a new fake search state. The
     * image URL is empty and the cancel handler does nothing.
     */
    val previewContent: @Composable () -> Unit = {
        MelroNixLoadingFullScreen(
            imageUrl = "",
            compactSearchState = CompactSearchStateFactory.createCompactSearchViewModel(),
            onClickCancel = {}
        )
    }
}
