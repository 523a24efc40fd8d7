/*
 * Holds a reusable composable lambda that draws the download icon tinted sageGreen.
 */
package level.travel.presentation.components.features.order.documents

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import level.travel.R
import level.travel.presentation.util.theme.sageGreen

object OrderDocumentItemSingletons {
    /**
     * Because contentDescription is null, accessibility services treat the icon as decorative.
     */
    val content: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_download),
            contentDescription = null,
            tint = sageGreen,
        )
    }
}
