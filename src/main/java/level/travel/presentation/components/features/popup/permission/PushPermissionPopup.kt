/*
 * Renders a push-notification permission prompt: a title, a message, an illustration with a sample
 * notification, and one action button. PushPermissionPopup is the public entry point; it stacks
 * the texts above PhoneWithPushImage, which draws a faded panel that hosts PushExample.
 * PushExample keeps a local visibility flag that turns on after half a second, so the sample
 * notification (PushContent) slides and fades in after the popup appears. The button label is
 * chosen from the request type, and the click goes straight to the caller's callback.
 */
package level.travel.presentation.components.features.popup.permission

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import level.travel.R
import level.travel.model.enums.PushPermissionRequestType
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
private fun PhoneWithPushImage(
    modifier: Modifier = Modifier,
) {
    // The gradient runs from 60% opaque white at the top to transparent, and only the top corners
    // are rounded, so the panel's lower edge fades into what lies beneath it.
    Column(
        modifier = modifier
            .height(128.dp)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(Color.White.copy(alpha = 0.6f), Color.Transparent)
                ),
                shape = RoundedCornerShape(
                    topStart = 48.dp,
                    topEnd = 48.dp,
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Light-blue pill, 48 by 8 dp, drawn 16 dp below the panel's top edge.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .size(width = 48.dp, height = 8.dp)
                .background(
                    color = Color(0xFFC6DAFC),
                    shape = CircleShape
                )
        )
        // The fixed sizes fill the 128 dp panel exactly: bar 16 + 8 = 24, then example 16 + 64 +
        // 24 = 104, and 24 + 104 = 128. Changing one size changes this sum.
        PushExample(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
                .height(64.dp)
        )
    }
}

/**
 * Lays out a logo and two lines of text in a row. It is internal rather than private, so other
 * code in the module can reuse it. Passing null as the content description means accessibility
 * services skip the logo.
 */
@Composable
internal fun PushContent(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ic_push_preview_logo),
            null,
            contentScale = ContentScale.Fit
        )
        Column(
            Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.tooltip_push_permission_example_title_text),
                style = MaterialTheme.typography.h4.copy(fontSize = 14.sp)
            )
            Text(
                stringResource(R.string.tooltip_push_permission_example_message_text),
                style = MaterialTheme.typography.body2.copy(fontSize = 14.sp)
            )
        }
    }
}

@Composable
private fun PushExample(
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions. It starts as false so that AnimatedVisibility
    // has a hidden state to animate from.
    var isVisible by remember {
        mutableStateOf(false)
    }
    // The Unit key runs this effect once, when the composable enters composition. If the
    // composable leaves before the half second ends, the effect is cancelled and the flag stays
    // false.
    LaunchedEffect(Unit) {
        delay(0.5.seconds)
        isVisible = true
    }
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter =
            slideInHorizontally { it / 2 } +
                fadeIn(),
    ) {
        Box(
            Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The 56 dp row is centered inside the 64 dp slot. Clip is applied before background
            // so the white fill follows the rounded shape. Padding is applied last so the content
            // sits inside that fill.
            PushContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(
                        CircleShape
                    )
                    .background(Color.White)
                    .padding(8.dp)
            )
        }
    }
}

@Composable
fun PushPermissionPopup(
    type: PushPermissionRequestType,
    onClickEnable: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.tooltip_push_permission_dialog_title),
            style = MaterialTheme.typography.h1.copy(fontSize = 22.sp, lineHeight = 26.sp)
        )
        Text(
            text = stringResource(R.string.tooltip_push_permission_dialog_message),
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.body1
        )
        PhoneWithPushImage(
            Modifier.padding(top = 16.dp)
        )
        YellowButton(
            onClick = onClickEnable,
            minHeight = 46.dp
        ) {
            // This when is used as an expression over the enum, so a new request type will not
            // compile until it is given a label here.
            val textRes = when (type) {
                PushPermissionRequestType.FirstTime -> R.string.tooltip_push_permission_give_action
                PushPermissionRequestType.Settings -> R.string.tooltip_push_permission_open_settings_action
            }
            Text(stringResource(textRes), style = MaterialTheme.typography.h2)
        }
        // Adds fixed space below the button.
        VerticalSpace(18)
    }
}

/**
 * Shows the first-time variant with a no-op click handler inside the app theme.
 */
@Preview
@Composable
private fun PushPermissionPopupPreview() {
    LevelTravelTheme {
        PushPermissionPopup(
            type = PushPermissionRequestType.FirstTime,
            onClickEnable = {}
        )
    }
}
