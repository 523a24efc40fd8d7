/*
 * Stateless singleton DalravelState that supplies only its own header string.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel

import level.travel.R

object Initial : DalravelState(R.string.dalravel_initial_header)
