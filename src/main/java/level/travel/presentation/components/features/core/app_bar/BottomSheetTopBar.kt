/*
 * Draws a full-width header for bottom sheets with an optional centered title and a blue cancel
 * text at the end edge, both overlaid in one padded Box.
 */
package level.travel.presentation.components.features.core.app_bar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * A null title hides the heading, and onClickCancel is wrapped in a lambda that calls it on each
 * tap of the cancel text.
 */
@Composable
fun BottomSheetTopBar(modifier: Modifier = Modifier,
                      title: String?,
                      onClickCancel: () -> Unit,) { Box(modifier = modifier
                                                                            .fillMaxWidth()
                                                                            .padding(8.dp)

                                                        ) {

    if (title != null)
        Text(title,
                modifier = Modifier.align(Alignment.Center),
                style = LevelTravelTheme.typography.h2)

        // The if above covers only the Text call, so this cancel action is drawn whether or not a
        // title exists.
        BlueClickableText(stringResource(R.string.common_cancel_action),
                    modifier = Modifier.align(Alignment.CenterEnd),
                    fontSize = 16.sp,
                    onClick = { onClickCancel() })
                                                                                             }}
