/*
 * Selects the context the compact search is configured for.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view

enum class CompactSearchMode {
    MAIN,
    FEED,
    HOTEL,
    OFFERS
}
