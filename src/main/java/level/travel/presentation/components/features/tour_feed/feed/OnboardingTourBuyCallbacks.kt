package level.travel.presentation.components.features.tour_feed.feed

/**
 * Handlers for the tour-buy onboarding card in the feed.
 */
class OnboardingTourBuyCallbacks(
    val onClickClose: () -> Unit,
    val onClickSubmit: () -> Unit,
    val onClickOpen: () -> Unit,
)
