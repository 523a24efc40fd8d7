/*
 * Groups a question title with its list of SurveyChoice options.
 */
package level.travel.presentation.components.features.popup.survey

internal class SurveyQuestion(
    val title: String,
    val options: List<SurveyChoice>
)
