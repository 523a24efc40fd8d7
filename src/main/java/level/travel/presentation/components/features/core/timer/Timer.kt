/*
 * Renders an action countdown from timeLeft. If timeLeft is -1 it renders nothing. Under one
 * second it shows a small orange spinner. Otherwise it shows a clock icon next to the remaining
 * time, formatted through FormatFactory.mss.
 */
package level.travel.presentation.components.features.core.timer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dateformat.FormatFactory
import java.util.Date
import level.travel.R

/**
 * Any value other than -1, including other negative numbers, is below 1000 and therefore shows the
 * spinner.
 */
@Composable
fun ActionTimer(modifier: Modifier = Modifier, timeLeft: Long) {

    // -1 means there is no timer to show
    if (timeLeft != -1L) {
        // under a second left: show a spinner instead of the time
        if (timeLeft < 1000L) {
            CircularProgressIndicator(
                modifier = modifier.size(15.dp),
                color = colorResource(id = R.color.orange),
                strokeWidth = 2.dp
            )
        } else {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The null contentDescription makes accessibility services skip the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_refresh_clock),
                    contentDescription = null
                )
                // timeLeft is read as milliseconds since the epoch. For example, 65000 becomes a
                // Date 65 seconds past it, and the mss formatter decides the visible text.
                Text(
                    text = FormatFactory.mss.format(Date(timeLeft)),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
