package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel

/**
 * Closes the pay banner, logs analytics, and removes the banner from the view model.
 */
internal class LoadInitialStatePayBannerCloseAction(
    private val presenter: MelroNixPresenter,
    private val viewModel: MelroNixViewModel
) : () -> Unit {
    override fun invoke() {
        presenter.logEventsUseCase.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerClosed())
        // The closed event is logged first, then the presenter closes the banner before the view
        // model drops it.
        presenter.closeTourBuyBanner()
        viewModel.removeTourBuyBanner()
    }
}
