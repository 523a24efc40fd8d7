/*
 * Callback through which a child survey fragment reports a completed survey.
 */
package level.travel.presentation.user_story.survey

interface SurveyHost {

  fun onSurveyDone()
}
