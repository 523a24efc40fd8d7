/*
 * Shows an empty full-width Box, drawing nothing, as the payment screen's initial state.
 */
package level.travel.presentation.components.features.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PaymentStateInitial(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth())
}
