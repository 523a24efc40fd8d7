/*
 * Bundles the three callback sets that MelroNixCellItem splits across feed rows, so the feed
 * passes a single object down to its cells.
 */
package level.travel.presentation.components.features.tour_feed.feed

class MelroNixCallbacks(
    val hotel: MelroNixCallbacks2,
    val onboarding: OnboardingAvailabilityCallbacks,
    val recentFilters: OnboardingTourBuyCallbacks,
) {
    /**
     * invoke takes the same three sets under longer names and forwards them in order to hotel,
     * onboarding and recentFilters.
     */
    companion object {
        /** The feed callbacks as the feed previews name them. */
        operator fun invoke(
            melroNixAction: MelroNixCallbacks2,
            onboardingAvailabilityCallbacks: OnboardingAvailabilityCallbacks,
            onboardingTourBuyCallbacks: OnboardingTourBuyCallbacks,
        ) = MelroNixCallbacks(melroNixAction, onboardingAvailabilityCallbacks, onboardingTourBuyCallbacks)
    }
}
