/*
 * Builds the fragment-based router for a given survey host fragment.
 */
package level.travel.presentation.user_story.survey

class SurveyRouterFactory {

  fun createRouter(host: SurveyHostFragment): SurveyRouter = FragmentSurveyRouter(host)
}
