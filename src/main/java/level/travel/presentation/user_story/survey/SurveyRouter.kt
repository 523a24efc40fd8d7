/*
 * Navigation targets the survey presenter requests: survey, done screen, auth screen.
 */
package level.travel.presentation.user_story.survey

interface SurveyRouter {

  fun showSurvey(uuid: String?, clientId: Int?)

  fun showSurveyDone(email: String)

  fun showAuthScreen()
}
