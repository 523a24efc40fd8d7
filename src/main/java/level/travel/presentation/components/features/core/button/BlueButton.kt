/*
 * Shows a Material button that fills the available width, with an azure background and white text
 * in the theme's button style. By default it is at least 54dp tall, with 8dp by 4dp of content
 * padding.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure

/**
 * MD2 button with blue background
 */
@Composable
fun BlueTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 8.dp,
        vertical = 4.dp
    ),
    minHeight: Dp = 54.dp
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = minHeight
            ),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = azure),
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            color = Color.White,
            style = LevelTravelTheme.typography.button
        )
    }
}

@Preview
@Composable
private fun BlueTextButtonPreview() {
    LevelTravelTheme {
        BlueTextButton(
            text = "Проверить адрес", 
            onClick = {}
        )
    }
}
