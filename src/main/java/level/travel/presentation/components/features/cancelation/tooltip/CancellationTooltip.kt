/*
 * Renders the cancellation tooltip body from a CancellationTooltipState. A bold refund date and a
 * gray description always appear, followed by two optional sections that show only when their
 * lists have entries. When times has entries, the whole state goes to CancellationTimeline,
 * centered across the full width. When periods has entries, each period is listed inside a pale
 * pink rounded box. A period's active flag changes only text colors, never layout. The preview
 * wraps the same content in the app theme on a white surface.
 */
package level.travel.presentation.components.features.cancelation.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.cancelation.tooltip.timeline.CancellationTimeline
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Supplies the theme and a white background so the content's colors appear as they would inside
 * the themed app.
 */
@Preview(showBackground = true)
@Composable
fun CancellationTooltipPreview(
    state: CancellationTooltipState
) {
    LevelTravelTheme {
        Surface(color = Color.White) {
            TooltipCancellationContent(state)
        }
    }
}

@Composable
fun TooltipCancellationContent(state: CancellationTooltipState) {
    // One 16 dp value sets the side and bottom insets of the whole column, and again the side
    // inset inside the periods box.
    val topStartPadding = 16.dp

    Column(
        modifier = Modifier
            .padding(horizontal = topStartPadding)
            .padding(bottom = topStartPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.refundDate,
            color = colorResource(id = R.color.blackbase),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 26.sp,
        )
        VerticalSpace(4)
        Text(
            text = state.topDescription,
            color = colorResource(id = R.color.color_gray_light),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
        )

        // The timeline and its spacer are both skipped when there are no times, so no empty gap is
        // left above the periods box.
        if (state.times.isNotEmpty()) {
            VerticalSpace(18)
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CancellationTimeline(state = state)
            }
        }

        if (state.periods.isNotEmpty()) {
            VerticalSpace(16)
            // Background comes before padding in the modifier chain, so the pink rounded fill
            // covers the padded area and the 16 dp side and 12 dp top insets fall inside it. No
            // bottom padding is set; the VerticalSpace(12) after the last period supplies that
            // space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.verylightpink),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = topStartPadding)
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                state.periods.forEach {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Active periods show the refund value in blackbase and inactive ones
                            // in light gray. For example, with two periods where only the first is
                            // active, the first value reads dark and the second light gray, while
                            // dates stay light gray for both.
                            Text(
                                text = it.refundValue,
                                color = if (it.active) colorResource(id = R.color.blackbase) else colorResource(
                                    id = R.color.color_gray_light
                                ),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = it.dates,
                                color = colorResource(id = R.color.color_gray_light),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                        VerticalSpace(4)
                        // An inactive description uses color_gray_dark, a different gray from the
                        // inactive refund value above.
                        Text(
                            text = it.description,
                            color = if (it.active) colorResource(id = R.color.blackbase) else colorResource(
                                id = R.color.color_gray_dark
                            ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 16.sp,
                        )
                        VerticalSpace(12)
                    }
                }
            }
        }
    }
}
