/*
 * Holds the three actions of the availability onboarding banner.
 */
package level.travel.presentation.components.features.tour_feed.feed

class OnboardingAvailabilityCallbacks(
    val onClickItem: () -> Unit,
    val onClickClose: () -> Unit,
    val onClickAvailabilityClose: () -> Unit,
) {
    /**
     * Arguments map by position: `onOpenSettings` to `onClickItem`,
     * `onRequestNotificationPermission` to `onClickClose`, and `onDismiss` to
     * `onClickAvailabilityClose`.
     */
    companion object {
        /** The banner callbacks as the feed previews name them. */
        operator fun invoke(
            onOpenSettings: () -> Unit,
            onRequestNotificationPermission: () -> Unit,
            onDismiss: () -> Unit,
        ) = OnboardingAvailabilityCallbacks(onOpenSettings, onRequestNotificationPermission, onDismiss)
    }
}
