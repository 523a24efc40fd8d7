/*
 * Fills all available space with the app's default background color and hosts the caller's content
 * in a Box, with children placed at the top-start corner unless they set their own alignment.
 */
package level.travel.presentation.components.features.core.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import level.travel.R

@Composable
fun PageBox(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.color_default_background)),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
