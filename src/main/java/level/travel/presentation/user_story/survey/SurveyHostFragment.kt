/*
 * Empty container whose children are placed by the router; it forwards view readiness, survey
 * completion and destruction to its presenter.
 */
package level.travel.presentation.user_story.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import level.travel.R

class SurveyHostFragment : BaseFragment(), SurveyHost {

  companion object {
    fun createInstance() = SurveyHostFragment()
  }

  /**
   * Must be assigned before the view is created, because onViewCreated and onDestroy read it and
   * lateinit access throws otherwise.
   */
  lateinit var presenter: SurveyPresenter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.onViewReady()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater
      .inflate(R.layout.activity_fragment_placeholder, container, false)

  override fun onDestroy() {
    presenter.destroy()
    super.onDestroy()
  }

  override fun onSurveyDone() {
    presenter.waitForAuth()
  }
}
