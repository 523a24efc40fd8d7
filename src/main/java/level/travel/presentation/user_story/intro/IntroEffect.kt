package level.travel.presentation.user_story.intro

import level.travel.presentation.components.view_model.NavigationState

/**
 * Represents side effects that can be emitted from [IntroViewModel].
 */
sealed class IntroEffect : NavigationState
{
	/**
	 * Effect that causes the [IntroFragment] to be removed from its parent
	 * fragment manager.
	 */
	object CloseEffect : IntroEffect()

	/**
	 * Effect that causes the [IntroFragment] to open associated URL.
	 *
	 * @property url The website URL to open.
	 */
	class OpenUrlEffect(val url: String) : IntroEffect()
}
