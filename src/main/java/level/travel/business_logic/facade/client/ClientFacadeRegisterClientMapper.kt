/*
 * Exposes the toNetworkResult extension as a callable object that converts a Retrofit Result of
 * ClientResponse into a NetworkResult; being internal, it is visible only inside this module.
 */
package level.travel.business_logic.facade.client

import retrofit2.adapter.rxjava2.Result
import level.travel.model.plain_object.client.ClientResponse
import level.travel.network.NetworkResult
import level.travel.presentation.util.extensions.toNetworkResult

internal object ClientFacadeRegisterClientMapper {
    operator fun invoke(result: Result<ClientResponse>): NetworkResult<ClientResponse> {
        return result.toNetworkResult()
    }
}
