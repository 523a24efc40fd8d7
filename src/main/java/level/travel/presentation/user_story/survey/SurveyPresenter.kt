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

  /**
   * Called when the host fragment is destroyed; ends the wait for a client.
   */
  fun destroy()
}
