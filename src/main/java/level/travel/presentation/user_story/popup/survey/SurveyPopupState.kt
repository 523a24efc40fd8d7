/*
 * Popup state: Idle until a survey is shown, then Loaded with that survey, which stays private to
 * the state object.
 */
package level.travel.presentation.user_story.popup.survey

import level.travel.model.dto.popup.SurveyDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class SurveyPopupState : NavigationMarker {
    object Idle : SurveyPopupState()
    class Loaded(private val survey: SurveyDto) : SurveyPopupState()
}
