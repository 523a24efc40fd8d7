/*
 * Asks the server whether a phone number belongs to an existing client. It awaits the
 * ClientFacade2 Rx call inside networkListener.runWithRetryWhenConnected on the IO dispatcher.
 */
package level.travel.business_logic.use_case.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.INetworkListener
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.network.NetworkResult

class PhoneExistsUseCase(
    private val clientFacade: ClientFacade2,
    private val networkListener: INetworkListener
) : ClientExistenceApi {

    override suspend fun checkClientExists(phoneNumber: String): Result<NetworkResult<ClientExistPlainObject>> {
        return withContext(Dispatchers.IO) {
            try {
                val response =
                    networkListener.runWithRetryWhenConnected { clientFacade.checkPhoneExists(phoneNumber).await() }
                Result.success(response)
            } catch (e: Throwable) {
                // Every throwable, HTTP errors included, is returned unchanged, unlike
                // LoginUseCase, which converts HttpException.
                Result.failure(e)
            }
        }
    }

}
