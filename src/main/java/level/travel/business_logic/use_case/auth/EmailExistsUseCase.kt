/*
 * Asks the facade whether an email exists, on the IO dispatcher and inside the network listener's
 * runWithRetryWhenConnected; any throwable becomes a failed Result.
 */
package level.travel.business_logic.use_case.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import level.travel.INetworkListener
import level.travel.business_logic.facade.client.ClientFacade2

class EmailExistsUseCase(
    private val clientFacade: ClientFacade2,
    private val networkListener: INetworkListener
) : PasswordRestoreApi {
     override suspend fun restorePassword(email: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // HTTP errors stay as thrown here and are not converted with toApiException.
            runCatching {
                networkListener.runWithRetryWhenConnected {
                    clientFacade.checkEmailExists(email).await()
                }
            }
        }
}
