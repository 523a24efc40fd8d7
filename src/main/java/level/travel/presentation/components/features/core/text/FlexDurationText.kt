package level.travel.presentation.components.features.core.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The "±N" flexibility of dates or nights next to them. */
@Composable
fun flexDurationText(
    flex: Int,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
) = Text(text = "±$flex", modifier = modifier, style = textStyle)
