/*
 * Contract for sending a client update with a token and getting the server reply back as a single
 * asynchronous NetworkResult.
 */
package level.travel.presentation.user_story.client_profile.client_password_edit

import io.reactivex.Single
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.network.NetworkResult

interface ClientPasswordEditUseCase {

    fun updateClient(token: String, client: ClientUpdatePlainObject): Single<NetworkResult<ClientResponse>>

}
