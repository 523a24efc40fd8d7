/*
 * Draws the adults-count control for search: a label on the left, then a minus button, the current
 * count and a plus button inside a fixed-size row on the right. The count is only read from
 * PeopleViewState and is never changed here; taps go to onClickIncrease and onClickDecrease, so
 * the caller must update the state. Both buttons go through ChangeCountButton, which picks one
 * color from the enabled flag and uses it for both the border and the icon.
 */
package level.travel.presentation.components.features.search.people

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.singularSpaceBetween
import cornershape.defaultShape
import level.travel.R
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.util.theme.azure
import level.travel.presentation.util.theme.slateBlue

@Composable
fun AdultsCount(
    state: PeopleViewState,
    isEditMode: Boolean,
    onClickIncrease: () -> Unit,
    onClickDecrease: () -> Unit,
    modifier: Modifier = Modifier
) {
    val arrangement = Arrangement.SpaceBetween

    Row(
        modifier
            .padding(vertical = 4.dp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.search_adults_text),
            style = MaterialTheme.typography.body1.copy(fontSize = 18.sp)
        )

        // The inner row is fixed at 160 by 40 dp, so the buttons take their height from it rather
        // than from their own content.
        Row(
            Modifier.padding(end = 6.dp).size(160.dp, 40.dp),
            horizontalArrangement = Arrangement.singularSpaceBetween(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decrease is enabled only outside edit mode and while the count is above 1; for
            // example, a count of 1 greys it out, so this control cannot take the count below 1.
            SearchMinusButton(
                !isEditMode && state.adultsCount > 1, 20.dp, onClick = onClickDecrease,
                Modifier.padding(1.5.dp).fillMaxHeight()
            )

            Text(
                text = "${state.adultsCount}",
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 16.sp)
            )

            // Increase is enabled only while the count is below 4, so the upper bound is 4; in
            // edit mode both buttons are disabled whatever the count.
            SearchPlusButton(!isEditMode && state.adultsCount < 4, 20.dp, onClick = onClickIncrease,
                Modifier.padding(1.5.dp).fillMaxHeight()
            )
        }
    }
}

/**
 * Shared body of both buttons; content receives the color chosen here so that the icon tint always
 * matches the border.
 */
@Composable
private fun ChangeCountButton(
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(color: Color) -> Unit
) {

    // Azure when enabled and slateBlue when disabled; the same value goes to the border and,
    // through content, to the icon tint.
    val borderColor = if (isEnabled) azure else slateBlue

    // The aspect ratio follows the height first, so with 1.5 dp padding on each side of a 40 dp
    // row, each button comes out about 37 by 37 dp. The click lambda also checks isEnabled before
    // calling onClick.
    OutlinedButton(
        color = borderColor,
        onClick = { if (isEnabled) onClick() },
        modifier = modifier.aspectRatio(1f, matchHeightConstraintsFirst = true),
        enabled = isEnabled,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        shape = defaultShape,
        content = { content(borderColor) }
    )
}

/**
 * Minus icon sized by iconSize; contentDescription is null, so the icon has no accessibility label
 * of its own.
 */
@Composable fun SearchMinusButton(
    isEnabled: Boolean,
    iconSize: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ChangeCountButton(
        isEnabled, onClick, modifier,
        content =  { color ->
            Icon(
                painterResource(R.drawable.ic_minus_thin),
                contentDescription = null,
                Modifier.size(iconSize),
                tint = color
            )
        }
    )
}

/**
 * Same as SearchMinusButton but with the plus drawable.
 */
@Composable fun SearchPlusButton(
    isEnabled: Boolean,
    iconSize: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ChangeCountButton(
        isEnabled, onClick, modifier,
        content = { color ->
            Icon(
                painterResource(R.drawable.ic_plus_thin),
                contentDescription = null,
                Modifier.size(iconSize),
                tint = color
            )
        }
    )
}
