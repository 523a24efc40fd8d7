/*
 * Holds ready-made composable lambdas as fields of one object, so each lambda is a single shared
 * instance. Two of them draw nothing, and the third lays out a small column of fields.
 */
package level.travel.presentation.components.features.core.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.views.VerticalSpace

object FieldComposableSingletons {
    val emptyContent: @Composable () -> Unit = {}
    val secondContent: @Composable () -> Unit = {}
    /**
     * Both Field calls pass an empty first argument and differ in their placeholder, and the
     * second also gets a search icon. VerticalSpace(8) separates them inside 8 dp of padding,
     * top-start aligned.
     */
    val contactFieldsContent = @Composable {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(8.dp)) {
            Field("", placeholder = "Телефон или эл. почта")
            VerticalSpace(8)
            Field("", placeholder = "Поиск", leadingIcon = R.drawable.ic_search)
        }
    }
}
