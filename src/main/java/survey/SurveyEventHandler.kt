package survey

/**
 * Told when a survey popup is closed after it was answered.
 */
interface SurveyEventHandler {
    fun onDismissed(event: String)
}
