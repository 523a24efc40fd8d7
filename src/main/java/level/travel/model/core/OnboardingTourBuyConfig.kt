package level.travel.model.core

import androidx.compose.runtime.Stable

/**
 * Adds no state. enabled and order pass to ItemFeedInjectedConfig as enabled and position.
 */
@Stable
class OnboardingTourBuyConfig(
    enabled: Boolean,
    order: Int
) : ItemFeedInjectedConfig(
    enabled = enabled,
    position = order
)
