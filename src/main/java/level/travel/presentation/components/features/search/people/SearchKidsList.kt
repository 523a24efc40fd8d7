/*
 * Renders a vertical list of children's ages, one row per age, where each row may carry a close
 * button. SearchKidsList works out each row's flags from edit mode and the row's position, then
 * hands KidItem a delete callback bound to that row's index. In edit mode, the last age is shown
 * bold with no button, and every other row shows a disabled button. Outside edit mode, every row
 * has an enabled button. Deletion is reported by list index, not by age value.
 */
package level.travel.presentation.components.features.search.people

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.util.extensions.getQuantityWithDefault
import level.travel.presentation.util.theme.azure
import level.travel.presentation.util.theme.indigoSoft

@Composable
private fun KidItem(
    age: Int,
    canRemove: Boolean,
    isNew: Boolean,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val resources = LocalContext.current.resources
    // The label is rebuilt only when age changes. Age is passed both as the plural quantity and as
    // the format argument, with a separate string resource supplied alongside.
    val text = remember(age) {
        resources.getQuantityWithDefault(R.plurals.kid_age, R.string.kid_age_zero, age, age)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.body1.copy(
                fontSize = 18.sp,
                fontWeight = if (isNew) FontWeight.Bold else FontWeight.Normal)
        )
        // A new entry has no close button, so it cannot be deleted from its own row.
        if (!isNew) {
            IconButton(
                onClick = onDeleteClick,
                modifier = androidx.compose.ui.Modifier.padding(
                    horizontal = 16.dp, vertical = 10.dp
                )
                    .fillMaxHeight()
                    .aspectRatio(1f, matchHeightConstraintsFirst = true),
                enabled = canRemove,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_thin),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = if (canRemove) azure else indigoSoft
                )
            }
        }
    }
}

@Composable
fun SearchKidsList(
    ages: List<Int>,
    isEditMode: Boolean,
    onDeleteClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        val ageCount = ages.size
        ages.forEachIndexed { idx, age ->
            val canRemove = !isEditMode
            // For example, with ages [5, 9, 2] in edit mode, only index 2 is bold, while indexes 0
            // and 1 get disabled buttons.
            val isNew = isEditMode && idx == ageCount - 1
            // The lambda is keyed on the callback and the index, so the same instance is reused
            // across recompositions. Capturing the index rather than the age keeps duplicate ages
            // distinct.
            val onDelete = remember(onDeleteClick, idx) {
                { onDeleteClick.invoke(idx) }
            }
            // Each row has a fixed 40dp height, and the button fills that height at a 1:1 aspect
            // ratio, so it stays square.
            KidItem(age, canRemove, isNew, onDelete,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .height(40.dp))
        }
    }
}
