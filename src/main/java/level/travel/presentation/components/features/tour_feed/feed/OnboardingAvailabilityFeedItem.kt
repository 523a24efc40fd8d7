/*
 * Single availability onboarding entry, keyed by a fixed string.
 */
package level.travel.presentation.components.features.tour_feed.feed

object OnboardingAvailabilityFeedItem : MelroNixItem(key = "onboarding_availability")
