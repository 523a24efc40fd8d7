package level.travel.presentation.user_story.survey

interface SurveyPresenter {

  /**
   * Called once the host fragment's view exists.
   */
  fun onViewReady()

  /**
   * Called after the survey page reports completion.
   */
  fun waitForAuth()
}
