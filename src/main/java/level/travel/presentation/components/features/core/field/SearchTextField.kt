/*
 * Renders a single-line outlined search field whose text comes from a StateFlow and whose changes,
 * clearing included, go back only through the caller's onValueChange callback. The field keeps no
 * text of its own. It shows whatever valueFlow holds, so typed input appears only after the caller
 * writes it into that flow. A second flow switches the leading icon between a search image and a
 * progress spinner. A close icon shows at the end only while the text is non-empty.
 */
package level.travel.presentation.components.features.core.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.blushPink
import level.travel.presentation.util.theme.deepNavy
import level.travel.presentation.util.theme.sageGreen

/**
 * The default loadingFlow is a new MutableStateFlow(false) built on each call and never updated.
 * Without a flow from the caller, the search image is always shown.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    valueFlow: StateFlow<String>,
    placeholder: String = "",
    loadingFlow: StateFlow<Boolean> = MutableStateFlow(false),
    onValueChange: (String) -> Unit
) {
    // Collecting the flow recomposes the field with each new value that valueFlow emits.
    val value by valueFlow.collectAsState()
    Box(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            leadingIcon = { SearchIndicator(loadingFlow) },
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // Clearing goes through the same callback as typing. The caller must set its
                    // flow to the empty string before the text and this icon disappear.
                    ClearIndicator(onClick = { onValueChange("") })
                }
            },
            textStyle = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = sageGreen,
                unfocusedBorderColor = deepNavy
            ),
            shape = RoundedCornerShape(4.dp),
            placeholder = {
                Text(
                    text = placeholder,
                    modifier = Modifier.padding(end = 24.dp),
                    style = MaterialTheme.typography.body1.copy(color = blushPink))
            }
        )
    }
}

@Suppress("DEPRECATION_ERROR")
@Composable
private fun ClearIndicator(
    onClick: () -> Unit
) {
    // The icon is 24 dp and uses an unbounded ripple of the same radius. Its interaction source is
    // remembered, so it stays the same across recompositions.
    Icon(
        painter = painterResource(R.drawable.ic_close_gray_24dp),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false, radius = 24.dp),
                role = Role.Button
            ) {
                onClick()
            }
    )
}

@Composable
private fun SearchIndicator(loading: StateFlow<Boolean>) {
    // Each emission from loading swaps the icon. Both branches are 24 dp, so the field's layout
    // does not shift when loading starts or stops.
    val isLoading by loading.collectAsState()
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(R.color.color_blue),
            strokeWidth = 2.dp
        )

    } else {
        ImageResource(
            resId = R.drawable.ic_search_thin,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * The preview passes a fixed empty flow and a no-op callback, so typed text never shows and the
 * clear icon never appears.
 */
@Preview(showBackground = true, widthDp = 320)
@Composable
private fun SearchTextFieldPreview() {
    LevelTravelTheme {
        SearchTextField(
            valueFlow = MutableStateFlow(""),
            onValueChange = {}
        )
    }
}
