/*
 * Keeps only non-empty strings; a null list stays null.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

class NonEmptyStringsViewModel(items: List<String>?) {
    val items: List<String>? = items?.filter { it.isNotEmpty() }
}
