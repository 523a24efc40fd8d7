/*
 * Draws the refund banner from a CancellationPolicyState: a bold, centred date title beside a
 * status image, then a grey description and a blue link text. The whole column and the link both
 * call the same onShowDetailsClick. A separate wrapper renders the banner inside the app theme on
 * a white rounded surface.
 */
package level.travel.presentation.components.features.cancelation.refund

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import level.travel.R
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyState
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Wraps the banner in LevelTravelTheme and a white surface with 4 dp rounded corners, and passes
 * an empty click handler, so the given state is the only thing that changes what is drawn.
 */
@Composable
fun CancellationPolicyBannerPreview(
    state: CancellationPolicyState,
) {
    LevelTravelTheme {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
        ) {
            CancellationRefundBanner(state = state, onShowDetailsClick = {})
        }
    }
}

/**
 * Holds no state of its own: every shown value comes from state, and the caller decides through
 * onShowDetailsClick what a tap does.
 */
@Composable
fun CancellationRefundBanner(
    state: CancellationPolicyState,
    onShowDetailsClick: () -> Unit,
) {

    // Padding is applied before noRippleClickable, so the click area covers only the content
    // inside the 16 dp side insets and the 12 dp top and 16 dp bottom insets.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .noRippleClickable(onShowDetailsClick)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (text, image) = createRefs()
            Text(
                modifier = Modifier
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // Ending the title at the image's start and using fillToConstraints gives
                        // the title all the width left of the image, so a long title wraps instead
                        // of running under the image. TextAlign.Center then centres the title
                        // within that remaining width, not across the whole banner.
                        end.linkTo(image.start)
                        width = Dimension.fillToConstraints
                    },
                text = state.dateTitle,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.blackbase),
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(id = state.typeImage),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(image) {
                        // The image is linked only to the top and end, so it stays in the
                        // top-right corner and is not centred against a title that wraps onto
                        // several lines.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
            )
        }
        VerticalSpace(4)
        Text(
            text = state.description,
            fontSize = 15.sp,
            color = colorResource(id = R.color.color_gray_dark),
            fontWeight = FontWeight.Normal,
        )
        VerticalSpace(8)
        // The link gets the same handler as the column, so a tap on the link and a tap elsewhere
        // in the banner lead to the same action.
        BlueClickableText(
            text = state.clickableText,
            onClick = onShowDetailsClick
        )
    }
}
