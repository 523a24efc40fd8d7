package survey

/**
 * Told when a survey popup is shown.
 */
interface SurveyEventLogger {
    fun onShown(event: String)
}
