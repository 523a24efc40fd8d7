/*
 * Renders a white rounded card summarizing the user's recent tour-feed filters, or emits nothing
 * when there are none. The filter DTO is turned into named items, which are joined into one
 * sentence ending with a period. The same text is split into lines that fit, only to decide
 * whether the bottom of the preview fades out. Tapping the text calls onClickOpen, the outline
 * button calls onClickSubmit and the corner icon calls onClickClose. The composable holds no state
 * of its own, so every change comes from the caller passing new filters.
 */
package level.travel.presentation.components.features.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.components.features.core.button.OutlineTextButton
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.components.features.utils.splitWordsIntoStringsThatFit
import level.travel.presentation.user_story.tour_feed.modules.filter.extensions.toFilterItems
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.navyBlue

@Composable
fun TorlaVelRecent(recentFilters: MelroNixRecentFiltersDto
                    , onClickClose: () -> Unit
                    , onClickOpen: () -> Unit
                    , onClickSubmit: () -> Unit
                    , modifier: Modifier = Modifier) {

    // Resources come from the current Context because toFilterItems takes them as an argument.
    val resources = LocalContext.current.resources

    // The safe call makes filtersList null when response.filters is null, so both missing and
    // empty filters reach the check below.
    val filtersList = recentFilters.response.filters?.toFilterItems(resources, recentFilters.filters, true)

    // Returning early emits no layout at all, so the caller gets neither a card nor any empty
    // space for it.
    if (filtersList.isNullOrEmpty()) return

    // joinToString uses its default ", " separator, so items named "Turkey" and "2 adults" give
    // "Turkey, 2 adults."
    val text = filtersList.joinToString(postfix = ".") { it.name }

    // Only the size of this list is used, to decide below whether the fade overlay is drawn.
    val lines = text.splitWordsIntoStringsThatFit(textStyle = MaterialTheme.typography.body1, 24)

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        elevation = 0.dp
    ) {
        // The Box lets the close button be stacked over the top-end corner of the column instead
        // of taking a row of its own.
        Box(modifier = Modifier.fillMaxWidth()) {

            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.tour_feed_recent_filters_title_text),
                    style = LevelTravelTheme.typography.h4
                )

                // The click area covers the whole text block, including the gradient overlay drawn
                // on top of it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        // disable ripple
                        .noRippleClickable { onClickOpen() }
                ){
                    // With maxLines set to 3 and an ellipsis, a long filter list never makes the
                    // card taller than three lines of body text.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = navyBlue,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = LevelTravelTheme.typography.body1
                    )

                    // When the text splits into two or more lines, a 22dp strip from transparent
                    // to white is laid over the bottom of the text and fades it into the card's
                    // white background; a single line gets no strip.
                    if (lines.size > 1) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(22.dp)
                                .align(Alignment.BottomCenter)
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(
                                            Color.Transparent,
                                            Color.White
                                        )
                                    )
                                )
                        )
                    }

                }

                OutlineTextButton(
                    text = stringResource(R.string.tour_feed_submit_filters_action),
                    color = colorResource(id = R.color.color_blue),
                    onClick = { onClickSubmit() },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                )
            }

            // The button is declared after the Column, so it is drawn on top of it, fixed at 20dp
            // in the top-end corner.
            IconButton(
                onClick = { onClickClose() },
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)
            ) {
               // With contentDescription set to null, accessibility services give this icon no
               // label.
               Icon(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = null)
            }

        }
    }
}

@Preview
@Composable
private fun TorlaVelRecentPreview() {
    // The theme wraps empty content, so this preview shows no card.
    LevelTravelTheme {

    }
}
