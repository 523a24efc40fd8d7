package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory

/**
 * Logs the pay banner click and passes the onboarding buy stories to the session.
 */
internal class LoadInitialStateOnboardingAction(
    private val presenter: MelroNixPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.logEventsUseCase.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerClicked())
        // Runs after the click is logged, so the event is recorded even if handing over the
        // stories throws.
        presenter.hostRouter.openOnboarding(
            OnboardingTourBuyStoryFactory.createAllStories()
        )
    }
}
