/*
 * Stores a composable lambda rendering ReferenceAppBar with fixed title and no-op close.
 */
package level.travel.presentation.components.features.core.app_bar

import androidx.compose.runtime.Composable

val referenceAppBarSample: @Composable () -> Unit = {
    ReferenceAppBar("Какой-то тайтл", onClickClose = {

    })
}
