package client.profile

import host.factory.HostComponentFactory
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment

/**
 * Reads the signed-in client from the session each time, so a login or logout in between is seen.
 */
class ClientProfilePresenterImpl(
    fragment: ClientProfileHostFragment,
    private val session: SessionController
) : ClientProfilePresenter {

    private val navigator: AuthNavigator = HostComponentFactory.createClientProfilePresenter(fragment)

    override fun showProfile() {
        navigator.showAuth(session.clientFlow.value)
    }

    override fun onAuthClosed() {
        navigator.replaceAuth(session.clientFlow.value)
    }
}
