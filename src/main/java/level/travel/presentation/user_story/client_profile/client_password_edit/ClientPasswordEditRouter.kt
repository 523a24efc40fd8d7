package level.travel.presentation.user_story.client_profile.client_password_edit

/**
 * The password screen was opened over the profile editor, so closing it pops back there.
 */
class ClientPasswordEditRouter(private val fragment: ClientPasswordEditFragment) : ClientPasswordEditListener {

    override fun closeCurrentModule() {
        fragment.parentFragmentManager.popBackStack()
    }
}
