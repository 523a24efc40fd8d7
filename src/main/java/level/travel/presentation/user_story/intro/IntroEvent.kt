package level.travel.presentation.user_story.intro

import level.travel.presentation.components.view_model.NavigationAction

/**
 * Represents every event that occurs inside [IntroFragment].
 */
sealed class IntroEvent : NavigationAction
{
	/**
	 * @see [IntroViewModel.handleEvent]
	 */
	object NextClickedEvent : IntroEvent()

	/**
	 * @see [IntroViewModel.handleEvent]
	 */
	object ScreenViewedEvent : IntroEvent()

	/**
	 * @see [IntroViewModel.handleEvent]
	 *
	 * @param page The selected page.
	 */
	class PageSelectedEvent(val page: Int) : IntroEvent()
}
