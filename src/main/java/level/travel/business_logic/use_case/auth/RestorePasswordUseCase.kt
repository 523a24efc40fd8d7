/*
 * Runs one facade call on the IO dispatcher inside the network listener's
 * runWithRetryWhenConnected, awaits its Rx result and returns it as a Result.
 */
package level.travel.business_logic.use_case.auth

import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.Dispatchers
import level.travel.INetworkListener
import level.travel.business_logic.facade.client.ClientFacade2

class RestorePasswordUseCase(
	private val networkListener: INetworkListener,
	private val facade: ClientFacade2
) : RestorePasswordUseCaseContract {


	override suspend fun restorePassword(email: String): Result<Boolean> =
		withContext(Dispatchers.IO) {
			try {
				Result.success(
					networkListener.runWithRetryWhenConnected {
						facade.checkEmailAvailable(
							email
						).await()
					}
				)
			} catch (e: Throwable) {
				// Any exception from the call or the await is returned as a failure instead of
				// being thrown.
				Result.failure(e)
			}
		}

}
