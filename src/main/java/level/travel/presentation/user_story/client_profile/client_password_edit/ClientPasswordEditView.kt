/*
 * Contract for the password screen: showing a wrong-password error and binding its view model.
 */
package level.travel.presentation.user_story.client_profile.client_password_edit

interface ClientPasswordEditView {

    fun showWrongPasswordError()
    fun bindViewModel(viewModel: ClientPasswordEditScreenViewModel)

}
