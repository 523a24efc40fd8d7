package level.travel.presentation.user_story.client_profile.client_password_edit

interface ClientPasswordEditListener {
    /**
     * A single callback that takes no arguments and returns nothing.
     */
    fun onAction()
}
