/*
 * Inputs the survey popup view model handles: dismissal, a survey being displayed, and a submitted
 * answer as nested integer lists.
 */
package level.travel.presentation.user_story.popup.survey

import level.travel.model.dto.popup.SurveyDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class SurveyPopupEvent : NavigationAction {
    object Dismiss : SurveyPopupEvent()
    class Shown(val survey: SurveyDto) : SurveyPopupEvent()
    class Submitted(val answer: List<List<Int>>) : SurveyPopupEvent()
}
