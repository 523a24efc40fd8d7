/*
 * Declares survey state, with a show date and a submitted flag for each event name.
 */
package app.storage2

import java.util.Date

/** Persistent survey state, kept per event. */
interface SurveyStateStore {
    fun getSurveyShowDate(event: String): Date?
    fun setSurveyShowDate(event: String, date: Date?)
    fun setSurveySubmitted(event: String, submitted: Boolean)
    fun isSurveySubmitted(event: String): Boolean
}
