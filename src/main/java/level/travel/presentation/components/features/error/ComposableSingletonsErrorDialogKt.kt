package level.travel.presentation.components.features.error

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R

// Close icon shown by the error dialog
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_thin),
        contentDescription = stringResource(R.string.common_close_action),
        modifier = Modifier.size(18.dp)
    )
}
