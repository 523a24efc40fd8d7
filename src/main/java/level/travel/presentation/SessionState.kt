/*
 * Holds session data in memory. The current client sits in a StateFlow, and the token, user id and
 * active flag are read from it on each access. Separate flows hold a logged-in flag and a uuid
 * token, and a plain paused flag is kept alongside them.
 */
package level.travel.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.ClientDto
import level.travel.model.enums.SessionFrom
import level.travel.model.enums.SessionType

class SessionState : SessionController {

    override var type = SessionType.COLD

    override var from = SessionFrom.DIRECT

    override val clientFlow = MutableStateFlow<ClientDto?>(null)

    override fun setClient(client: ClientDto?) {
        clientFlow.value = client
    }

    override val token: String?
        get() = clientFlow.value?.authToken

    override val userId: String?
        get() = clientFlow.value?.email

    /**
     * True only while a client is set and its authToken is non-null, so setClient(null) makes this
     * false.
     */
    override val isActive: Boolean
        get() = token != null

    private val loggedInFlow = MutableStateFlow(false)

    override val activeFlow: MutableStateFlow<Boolean>
        get() = loggedInFlow

    override fun clear() {
        loggedInFlow.value = true;
    }

    private val uuidFlow = MutableStateFlow<String?>(null)

    override fun setToken(uuid: String) {
        uuidFlow.value = uuid
    }

    override val tokenFlow: MutableStateFlow<String?>
        get() = uuidFlow

    override var isPaused: Boolean
        get() = sessionActive
        set(value) {
            sessionActive = value
        }

    private var sessionActive = false
}
