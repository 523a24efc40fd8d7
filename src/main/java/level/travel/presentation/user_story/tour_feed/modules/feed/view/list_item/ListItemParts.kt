package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import level.travel.presentation.components.features.hotel.onboarding.ItemOnboardingAvailableView

/** What "close" on the "availability" banner does. */
internal fun ItemOnboardingAvailableView.setOnClickClose(action: () -> Unit) {
    onClickClose = action
}
