/*
 * Closed base for gallery items; Image and Video are the only kinds the pager adapter's when
 * expression handles.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

sealed class Media
