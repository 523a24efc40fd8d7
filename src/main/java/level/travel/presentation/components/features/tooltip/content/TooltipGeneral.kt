/*
 * Lays out a general tooltip body as a column holding an optional bold title and a required
 * description. There is no modifier parameter, so callers cannot change its fixed full width,
 * wrapped height or 8dp horizontal padding.
 */
package level.travel.presentation.components.features.tooltip.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ContentTooltipGeneral(
    title: String? = null,
    description: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        // A null or empty title skips both the heading and its spacer, so the description then
        // starts at the top without an 8dp gap.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The description is always drawn, even when it is empty.
        Text(
            text = description,
            style = MaterialTheme.typography.body1
        )
    }
}
