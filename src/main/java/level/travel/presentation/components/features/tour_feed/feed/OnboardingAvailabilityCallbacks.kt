package level.travel.presentation.components.features.tour_feed.feed

/**
 * Handlers for the availability onboarding card in the feed.
 */
class OnboardingAvailabilityCallbacks(
    val onClickItem: () -> Unit,
    val onClickClose: () -> Unit,
    val onClickAvailabilityClose: () -> Unit,
)
