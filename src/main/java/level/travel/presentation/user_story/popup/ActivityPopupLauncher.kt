/*
 * Implements PopupLauncher for a FragmentActivity, showing each popup as a fragment through the
 * activity's supportFragmentManager. Push-permission and auth-suggestion popups are shown directly
 * without a tag, while the survey goes through the showPopupFromActivity extension. Nothing here
 * checks whether a popup is already visible, so each call adds another instance.
 */
package level.travel.presentation.user_story.popup

import androidx.fragment.app.FragmentActivity
import level.travel.model.dto.popup.SurveyDto
import level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment
import level.travel.presentation.user_story.popup.push_permission.PushPermissionPopupFragment
import level.travel.presentation.user_story.popup.survey.SurveyPopupFragment
import level.travel.presentation.util.extensions.showPopupFromActivity

class ActivityPopupLauncher(
    private val activity: FragmentActivity
) : PopupLauncher {

    override fun showPushPermission() {
        PushPermissionPopupFragment
            .newInstance()
            .show(activity.supportFragmentManager, null)
    }

    override fun showAuthSuggestion() {
        AuthSuggestionPopupFragment()
            .show(activity.supportFragmentManager, null)
    }

    /**
     * The survey data reaches the popup through its newInstance factory.
     */
    override fun showSurvey(survey: SurveyDto) {
        activity.showPopupFromActivity(
            SurveyPopupFragment.newInstance(survey)
        )
    }
}
