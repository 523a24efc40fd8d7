/*
 * Sealed root of the tourist states, so a when over it can be exhaustive without else.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

sealed class TouristState
