/*
 * Single tour-buy onboarding entry, keyed by a fixed string.
 */
package level.travel.presentation.components.features.tour_feed.feed

object OnboardingTourBuyFeedItem : MelroNixItem(key = "onboarding_tour_buy")
