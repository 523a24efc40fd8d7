package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import level.travel.R

object NorreNoMatrixSpinners {
    /**
     * This is the same 24 dp orange spinner as `rowSpinner`, but for a `BoxScope` receiver instead of
     * RowScope, so change both together to keep them looking alike.
     */
    val boxSpinner: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(R.color.orange),
            strokeWidth = 2.dp,
        )
    }

    val rowSpinner: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(R.color.orange),
            strokeWidth = 2.dp,
        )
    }
}
