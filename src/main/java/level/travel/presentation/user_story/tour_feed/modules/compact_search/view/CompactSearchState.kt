/*
 * Enumerates the three states of the compact search screen.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view

enum class CompactSearchState {
    PROGRESS,
    LOCKED,
    READY
}
