/*
 * Draws a popup frame: a white surface with 8dp elevation, cropped background art and the caller's
 * content laid over that art.
 */
package level.travel.presentation.components.features.popup.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.travel.R

@Composable
fun pushPermissionPopupContainer(modifier: Modifier =
        Modifier, content: @Composable () -> Unit) {
    // The two positional corner sizes fill topStart and topEnd, so only the top corners round and
    // the bottom stays square. The Image is emitted before content(), so the caller's content
    // draws on top of it.
    Surface(modifier = modifier,
        shape = RoundedCornerShape(8f.dp, 8f.dp),
        color = Color.White, elevation = 8f.dp, content = { Image(painter =
        painterResource(R.drawable.bg_push_permission_popup), contentDescription =
    null, contentScale = ContentScale.Crop)
        content() })
}
