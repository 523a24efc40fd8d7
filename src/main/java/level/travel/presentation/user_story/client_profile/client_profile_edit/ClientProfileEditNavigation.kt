/*
 * Declares the screen transitions from profile editing, which ClientProfileEditRouter implements:
 * closing the screen, going back, SMS confirmation for a given phone, and password editing.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import level.travel.model.dto.ClientDto

interface ClientProfileEditNavigation {

    fun closeCurrentModule()

    fun openSmsConfirmation(client: ClientDto, phone: String)

    fun goBack()

    fun openClientPasswordEdit(client: ClientDto)
}
