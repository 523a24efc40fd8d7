package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model

/**
 * The compact search parameters bar (destination, dates, tourists) of a results screen.
 */
typealias CompactSearchParamsViewModel = CompactSearchViewModel2
