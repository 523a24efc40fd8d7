package level.travel.presentation.components.features.core.text

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import level.travel.R

/**
 * Shows duration through the flex_date string resource, inside a rounded magenta frame.
 */
@Composable
fun FlexDurationText(
    duration: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current
) {
    // Border is applied before padding, so the padding sits inside the frame, and a caller's
    // modifier wraps both.
    Text(
        text = stringResource(id = R.string.flex_date, duration),
        style = style,
        modifier = modifier
            .border(1.dp, Color.Magenta, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp)
    )
}
