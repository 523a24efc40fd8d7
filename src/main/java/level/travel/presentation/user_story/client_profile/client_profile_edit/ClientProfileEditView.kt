/*
 * Declares what the profile edit screen shows: the bound view model, an avatar from a URL, and
 * progress.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

interface ClientProfileEditView {

    fun bindViewModel(clientProfileVM: ClientProfileEditScreenViewModel)
    fun showAvatar(url: String)

    fun showProgress()
}
