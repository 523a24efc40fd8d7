/*
 * Shows the confirmation after a survey: the email passed to createInstance is formatted into the
 * subtitle, and the button closes the screen through the activity's back handling.
 */
package level.travel.presentation.user_story.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ItemActionBinding
import level.travel.R
import level.travel.presentation.util.extensions.withArguments

class SurveyDoneFragment : Fragment() {

  companion object {
    fun createInstance(email: String): SurveyDoneFragment = SurveyDoneFragment().withArguments("email" to email)
  }

  /**
   * Set in onCreateView from the survey-done layout; onViewCreated runs after it, so reading the
   * binding there is valid.
   */
  private lateinit var binding: ItemActionBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The email is read back from the arguments under the same key that createInstance stored it
    // with.
    binding.subtitleText.text = getString(
        R.string.survey_completed_dialog_message,
        arguments?.getString("email")
    )
    binding.button.setOnClickListener(::onCloseClicked)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_done, container, false)
    return binding.root
  }

  private fun onCloseClicked(view: View) {
    activity?.onBackPressed()
  }
}
