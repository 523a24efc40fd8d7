/*
 * Turns presenter navigation requests into fragment transactions on the host fragment. The survey
 * and its done screen are added as the host's children, while the auth screen is nested one level
 * deeper.
 */
package level.travel.presentation.user_story.survey

import androidx.fragment.app.Fragment
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.getTopFragment

class FragmentSurveyRouter(private val host: Fragment) : SurveyRouter {

  override fun showAuthScreen() {
    // The auth screen goes under the host's top child, not the host itself; when getTopFragment
    // returns null nothing is shown.
    host.childFragmentManager.getTopFragment()
        ?.addChildFragment(
            fragment = AuthFragment.newInstance(AuthFragmentAppearance.FULLSCREEN)
        )
  }

  override fun showSurveyDone(email: String) {
    host.addChildFragment(fragment = SurveyDoneFragment.createInstance(email))
  }

  override fun showSurvey(uuid: String?, clientId: Int?) {
    host.addChildFragment(fragment = SurveyFragment.createInstance(uuid, clientId))
  }
}
