/*
 * Declares the profile edit screen's user actions: going back, saving an edited client, and
 * teardown.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import level.travel.model.dto.ClientDto

interface ClientProfileEditController {

    fun onBackClick()

    fun saveClient(client: ClientDto)

    fun destroy()
}
