package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

/**
 * The options of several filter groups in one list, in the order the groups are given; a missing
 * group adds nothing.
 */
class FilterOptionCollector<T>(private vararg val groups: List<T>?) {
    fun collect(): List<T> = groups.flatMap { it.orEmpty() }
}
