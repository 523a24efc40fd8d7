package client.profile

import android.os.Handler
import android.os.Looper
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

    private val main = Handler(Looper.getMainLooper())

    /**
     * The auth screen tells its close and may then pop itself (the SMS step's closeScreen): the
     * tab is rebuilt once that pop is queued, so the screen added here is not the one popped.
     */
    override fun onAuthClosed() {
        main.post { navigator.replaceAuth(session.clientFlow.value) }
    }
}
