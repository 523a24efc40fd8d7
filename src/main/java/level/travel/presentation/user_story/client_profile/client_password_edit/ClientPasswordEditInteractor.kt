/*
 * Sends a client update through ClientFacade and turns the reply into a NetworkResult. On success,
 * it saves the returned client locally before emitting that same result. flatMap chains the local
 * save, so the Single finishes only after the save does. Results other than success pass through
 * unchanged.
 */
package level.travel.presentation.user_story.client_profile.client_password_edit

import io.reactivex.Single
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.util.extensions.toNetworkResult

class ClientPasswordEditInteractor(private val facade: ClientFacade): ClientPasswordEditUseCase {

    override fun updateClient(token: String, client: ClientUpdatePlainObject): Single<NetworkResult<ClientResponse>> {
        return facade
            .updateClient(token, client)
            .map{it.toNetworkResult()}
            .flatMap(::saveClient)
    }

    // Stores the updated client locally only when the network update succeeded
    private fun saveClient(result: NetworkResult<ClientResponse>): Single<out NetworkResult<ClientResponse>> {
        // toSingleDefault emits the original result once the local save completes, and if the save
        // fails, the Single ends with that error instead.
        return when (result) {
            is Success -> facade.saveLocalClient(result.data.client).toSingleDefault(result)
            else -> Single.just(result)
        }
    }

}
