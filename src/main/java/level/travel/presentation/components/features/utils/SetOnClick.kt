package level.travel.presentation.components.features.utils

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the element clickable over its whole area, ripple included. */
fun Modifier.setOnClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
