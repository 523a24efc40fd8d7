package level.travel.model.core

import androidx.compose.runtime.Stable

/**
 * Adds no state. enabled and order pass straight to ItemFeedInjectedConfig.
 */
@Stable
class OnboardingTourBuyConfig(
    enabled: Boolean,
    order: Int
) : ItemFeedInjectedConfig(
    enabled = enabled,
    order = order
)
