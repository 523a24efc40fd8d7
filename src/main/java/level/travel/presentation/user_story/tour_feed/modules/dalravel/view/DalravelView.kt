package level.travel.presentation.user_story.tour_feed.modules.dalravel.view

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel

/**
 * The dalravel screen view.
 */
interface DalravelView {

	/**
	 * Bind dalravel screen view model to related view on screen.
	 */
	fun bindViewModel(viewModel: DalravelSceenViewModel)

}
