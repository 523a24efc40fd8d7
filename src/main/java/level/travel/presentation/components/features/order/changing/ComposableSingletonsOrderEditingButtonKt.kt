/*
 * Keeps two composable lambdas in an object, so each is created once and then reused. The first is
 * the edit button's label, which fills the row width and centres its blue text. The second draws
 * OrderEditingButton with a click handler that does nothing, for previewing.
 */
package level.travel.presentation.components.features.order.changing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R

object ComposableSingletonsOrderEditingButtonKt {

    // Label shown inside the outlined edit button.
    val buttonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.order_details_edit_order_here_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = colorResource(R.color.color_blue),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The empty trailing lambda is the click handler, so tapping the previewed button has no
     * effect.
     */
    val previewContent: @Composable () -> Unit = {
        OrderEditingButton {}
    }
}
