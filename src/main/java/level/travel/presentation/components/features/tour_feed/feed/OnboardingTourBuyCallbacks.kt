package level.travel.presentation.components.features.tour_feed.feed

/**
 * Handlers for the tour-buy onboarding card in the feed.
 */
class OnboardingTourBuyCallbacks(
    val onClickClose: () -> Unit,
    val onClickSubmit: () -> Unit,
    val onClickOpen: () -> Unit,
) {
    /** The recent-filter row reads the same three actions by these names. */
    val onViewAllRecentTours get() = onClickClose
    val onClickOverview get() = onClickOpen
    val onClickRecentFilter get() = onClickSubmit

    companion object {
        /** The banner callbacks as the feed previews name them. */
        operator fun invoke(
            onOnboardingBuyProcedureStart: () -> Unit,
            onOnboardingBuyProcedureClick: () -> Unit,
            onOnboardingBuyProcedureDismiss: () -> Unit,
        ) = OnboardingTourBuyCallbacks(onOnboardingBuyProcedureDismiss, onOnboardingBuyProcedureClick, onOnboardingBuyProcedureStart)
    }
}
