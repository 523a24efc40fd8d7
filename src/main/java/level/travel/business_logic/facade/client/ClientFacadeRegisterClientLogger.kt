/*
 * Records the registered client's id as a Crashlytics custom key when a NetworkResult is Success
 * and ignores other results; the operator invoke lets callers use the object like a function.
 */
package level.travel.business_logic.facade.client

import com.google.firebase.crashlytics.FirebaseCrashlytics
import level.travel.model.plain_object.client.ClientResponse
import level.travel.network.NetworkResult
import level.travel.network.Success

internal object ClientFacadeRegisterClientLogger {
    operator fun invoke(result: NetworkResult<ClientResponse>) {
        if (result is Success) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("clientId", result.data.client.id)
        }
    }
}
