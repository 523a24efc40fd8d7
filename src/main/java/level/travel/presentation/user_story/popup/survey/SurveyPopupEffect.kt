/*
 * Declares the single navigation effect the survey popup emits, dismissal.
 */
package level.travel.presentation.user_story.popup.survey

import level.travel.presentation.components.view_model.NavigationState

sealed class SurveyPopupEffect : NavigationState {
    object Dismiss : SurveyPopupEffect()
}
