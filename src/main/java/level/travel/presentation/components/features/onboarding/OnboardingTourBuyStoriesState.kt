/*
 * Holds the story list, a pause flag and the three callbacks that are handed, as one value, to the
 * onboarding stories composable.
 */
package level.travel.presentation.components.features.onboarding

data class OnboardingTourBuyStoriesState(
    val stories: List<OnboardingTourBuyStory>,
    val isPaused: Boolean,
    val onShowStory: (Int) -> Unit,
    val onClickStoriesClose: () -> Unit,
    val onClickAllIsClear: () -> Unit
)
