package level.travel.presentation.user_story.client_profile.client_profile_edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import level.travel.model.dto.ClientDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.presentation.user_story.auth.sms.SmsConfirmationFragment
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditFragment
import level.travel.presentation.util.extensions.addParentFragment
import level.travel.presentation.util.extensions.replaceParentFragment
import client.profile.AuthNavigator

class ClientProfileEditRouter(
    private val fragment: ClientProfileEditFragment,
    private val hostRouter: AuthNavigator
) : ClientProfileEditNavigation {

    override fun closeCurrentModule() {
        // Closes the screen once its view lifecycle is resumed, then stops collecting
        with(fragment.viewLifecycleOwner.lifecycle) {
            // The lifecycle coroutine scope is cancelled when the view is destroyed, so a pending
            // close is dropped if the view never resumes.
            coroutineScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // repeatOnLifecycle suspends until RESUMED, so the back stack is popped only
                    // while the view is resumed.
                    fragment.parentFragmentManager.popBackStack()
                    cancel()
                }
            }
        }
    }

    /**
     * The phone is passed separately from client; the confirmation screen receives this value, not
     * client.phone. The screen is added over this one, whose view waits for its approval.
     */
    override fun openSmsConfirmation(client: ClientDto, phone: String) {
        fragment.addParentFragment(
            fragment = SmsConfirmationFragment.newInstance(
                AuthFragmentAppearance.EMBEDDED,
                client.id,
                phone,
                SendOtpSmsPlainObject.Event.SignUp,
                true,
                false
            )
        )
    }

    /**
     * Back goes through the host navigator's auth reset instead of popping this screen.
     */
    override fun goBack() {
        hostRouter.resetAuth()
    }

    override fun openClientPasswordEdit(client: ClientDto) {
        fragment.replaceParentFragment(fragment = ClientPasswordEditFragment.newInstance(client))
    }
}
