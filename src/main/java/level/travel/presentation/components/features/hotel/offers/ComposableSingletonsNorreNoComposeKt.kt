/*
 * Holds one stored composable that lays out an update icon, a 6 dp spacer and a blue 18 sp label
 * side by side in a Row. It takes a RowScope receiver, so it has to run as the content of a
 * row-based container such as a button. Because it is a val in an object, the same lambda instance
 * is reused on every read.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.E
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R

object `ComposableSingletons$NorreNoComposeKt` {
    // Content of the "reset filters" outlined button: update icon followed by the label.
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.b(),
            verticalAlignment = Alignment.i(),
        ) {
            // With a null content description the icon is treated as decorative, so the text label
            // alone describes the action.
            Image(
                painter = painterResource(R.drawable.ic_update),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.E(6.dp))
            // The explicit color and fontSize take precedence over the matching values in the
            // style passed with them.
            Text(
                text = stringResource(R.string.common_reset_filters_action),
                color = colorResource(R.color.color_blue),
                fontSize = 18.sp,
                style = MaterialTheme.typography.a(),
            )
        }
    }
}
