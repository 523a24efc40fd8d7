/*
 * Holds composable lambdas as object fields, so each is built once and then reused. One draws the
 * push content with 8dp padding, one wraps that content in a white rounded card, and one shows the
 * first-time popup with an enable callback that does nothing.
 */
package level.travel.presentation.components.features.popup.permission

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.travel.model.enums.PushPermissionRequestType

object ComposableSingletons {
    val `contentLambda1`: @Composable () -> Unit = {
      PushContent(Modifier.padding(8.dp))
    }

    /**
     * This is an extension on AnimatedVisibilityScope, so it can only be invoked where animated
     * visibility supplies that scope. It passes contentLambda1 itself as the card content instead
     * of building a new lambda.
     */
    val `animatedLambda2`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = Color.White, elevation = 1.dp, content = contentLambda1)
    }

    val `firstTimeLambda3`: @Composable () -> Unit = {
      PushPermissionPopup(PushPermissionRequestType.FirstTime, onClickEnable = {})
    }

}
