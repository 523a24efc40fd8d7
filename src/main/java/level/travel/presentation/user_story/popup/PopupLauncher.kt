/*
 * Declares the three popups the app can show, leaving how they are displayed to the
 * implementation.
 */
package level.travel.presentation.user_story.popup

import level.travel.model.dto.popup.SurveyDto

interface PopupLauncher {
    fun showPushPermission()
    fun showAuthSuggestion()
    fun showSurvey(survey: SurveyDto)
}
