/*
 * Holds two composable lambdas as shared single instances: a done-button label drawn inside a
 * RowScope with the button style recolored azure at 16sp, and a full-width ChildAgePicker.
 */
package level.travel.presentation.components.features.search.people

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.rememberPagerState
import level.travel.R
import level.travel.presentation.util.theme.azure

internal object ComposableSingletonsChildAgePicker {
    // Label of the outlined "done" button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.common_done_action), style = MaterialTheme.typography
                .button
                .copy(color = azure, fontSize = 16.sp)
        )
    }
    /**
     * Both callbacks are empty, so changing the age or confirming does nothing here, and
     * rememberPagerState(4) keeps its state across recompositions.
     */
    val lambda2: @Composable () -> Unit = {
        ChildAgePicker(
            onUpdateSelectedAge = {},
            onConfirm = {},
            modifier = Modifier
                .fillMaxWidth(),
            pagerState = rememberPagerState(4)
        )
    }
}
