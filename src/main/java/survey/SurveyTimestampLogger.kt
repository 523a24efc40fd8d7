/*
 * Records the current time as the survey's show date in the store whenever its event is shown.
 */
package survey

import app.storage2.SurveyStateStore
import java.util.Date

// Logger implementation that updates preferences
class SurveyTimestampLogger(private val surveyPrefs: SurveyStateStore) : SurveyEventLogger {
    override fun onShown(event: String) {
        surveyPrefs.setSurveyShowDate(event, Date())
    }
}
