/*
 * Draws a pill-shaped outlined button with a leading icon and a text label for picking a search
 * type. The caller owns the selection state: isSelected switches the tint shared by icon, label
 * and content color, and picks one of two background colors. A preview renders one unselected
 * instance inside the app theme.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.util.extensions.searchTypeIcon
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.RippleButtonTheme
import level.travel.presentation.util.theme.deepTeal
import level.travel.presentation.util.theme.indigoSoft

/**
 * Search type button
 *
 * @param icon icon to show on button
 * @param text text to show on button
 * @param isSelected used to set style of button
 * @param onClick action to do on click
 * @param modifier [Modifier]
 * @param selectedBackgroundColor background [Color] when button is selected
 * @param defaultBackgroundColor background [Color] when button is not selected
 * @param enabled button is enabled
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun SearchTypeButton(
    icon: Painter,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedBackgroundColor: Color = Color.Unspecified,
    defaultBackgroundColor: Color = Color.Transparent,
    enabled: Boolean = true
) {
    // One color drives the icon tint, the label color and the button content color, so all three
    // switch together; isSelected true gives deepTeal everywhere.
    val iconColor = if (isSelected) deepTeal else indigoSoft
    // With the defaults, an unselected button is transparent and a selected one gets
    // Color.Unspecified unless the caller passes selectedBackgroundColor.
    val backgroundColor = if (isSelected) selectedBackgroundColor else defaultBackgroundColor

    // Replaces the ripple theme only for this button's subtree, using RippleButtonTheme built with
    // Color.Unspecified.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleButtonTheme(
            Color.Unspecified
        )
    ) {
        // The click lambda checks enabled again although enabled is also passed to OutlinedButton,
        // so onClick runs only while enabled is true.
        OutlinedButton(
            onClick = {
                if (enabled) {
                    onClick()
                }
            },
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(48.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = backgroundColor,
                contentColor = iconColor,
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // With a null contentDescription, accessibility services skip the icon and the label
            // text beside it names the button.
            Icon(painter = icon, contentDescription = null, tint = iconColor)
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                color = iconColor,
                style = MaterialTheme.typography.button
            )
        }
    }
}

@Preview
@Composable
private fun SearchTypeButtonPreview() {
    // PACKAGE with isSelected false previews the unselected style: indigoSoft tint on a
    // transparent background.
    val type = SearchType.PACKAGE

    LevelTravelTheme {
        SearchTypeButton(
            icon = painterResource(
                id = type.searchTypeIcon()
            ),
            text = stringResource(id = R.string.search_type_package),
            isSelected = false,
            onClick = { }
        )
    }
}
