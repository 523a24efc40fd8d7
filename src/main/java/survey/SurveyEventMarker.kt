/*
 * Marks the survey for an event as submitted in the store when it is dismissed.
 */
package survey

import app.storage2.SurveyStateStore

// Handler implementation that updates preferences
class SurveyEventMarker(private val surveyPrefs: SurveyStateStore) : SurveyEventHandler {
    override fun onDismissed(event: String) {
        surveyPrefs.setSurveySubmitted(event, true)
    }
}
