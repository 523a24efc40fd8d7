package level.travel.presentation.user_story.client_profile.client_password_edit

interface ClientPasswordEditListener {
    /**
     * Leaves the password screen.
     */
    fun closeCurrentModule()
}
