package level.travel.presentation

import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.ClientDto
import level.travel.model.enums.SessionFrom
import level.travel.model.enums.SessionType

/**
 * type, from and isPaused are writable; the token comes from the client. Token, client and
 * activity changes are observable through the StateFlows.
 */
interface SessionController {
    val isActive: Boolean
    val userId: String?
    var isPaused: Boolean
    val token: String?
    var type: SessionType
    var from: SessionFrom
    val tokenFlow: StateFlow<String?>
    val clientFlow: StateFlow<ClientDto?>
    val activeFlow: StateFlow<Boolean>
    fun clear()
    fun setClient(client: ClientDto?)
    fun setToken(uuid: String)
}
