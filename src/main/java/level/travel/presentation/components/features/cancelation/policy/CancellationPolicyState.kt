/*
 * Holds the text, image type and insurance text shown for a cancellation policy; the insurance
 * text can change or be null after creation.
 */
package level.travel.presentation.components.features.cancelation.policy

import kotlinx.coroutines.flow.StateFlow

data class CancellationPolicyState(
    val dateTitle: String,
    val description: String,
    val clickableText: String,
    val typeImage: Int,
    val insuranceText: StateFlow<String?>
)
