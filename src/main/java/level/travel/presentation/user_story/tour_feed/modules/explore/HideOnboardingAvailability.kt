/*
 * Removes the first onboarding-availability item from the content feed through an atomic flow
 * update.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import kotlinx.coroutines.flow.update
import level.travel.presentation.components.features.explore.content.ExploreStateContent
import level.travel.presentation.components.features.tour_feed.feed.OnboardingAvailabilityFeedItem

internal fun hideOnboardingAvailability(contentTours: ExploreStateContent) {
    // With no such item, index is -1 and an unchanged copy of the list is set.
    contentTours.items.update { oldItems ->
        val index = oldItems.indexOfFirst { it is OnboardingAvailabilityFeedItem }
        oldItems.toMutableList().apply {
            if (index != -1) removeAt(index)
        }
    }
}
