/*
 * Declares what the profile editor's presenter handles: view readiness, showing and editing a
 * client, avatar choice, and teardown.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import java.io.File

import level.travel.model.dto.ClientDto

interface ClientProfileEditPresenterContract {

    fun onViewReady()

    fun showClient(client: ClientDto)

    fun onAvatarSelected(file: File)

    fun destroy()

    fun editData(client: ClientDto)
}
