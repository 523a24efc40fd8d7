package level.travel.presentation.user_story.tour_feed.modules.dalravel.view

/**
 * Payload of DalravelCreditViewModel.creditSubject; it carries only the credit id.
 */
class DalravelCreditLiveDTO(

		val creditId: Int
)
