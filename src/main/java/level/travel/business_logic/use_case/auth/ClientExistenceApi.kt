/*
 * Checks by phone number whether a client exists, with the network outcome wrapped in a Result.
 */
package level.travel.business_logic.use_case.auth

import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.network.NetworkResult

interface ClientExistenceApi {
	suspend fun checkClientExists(phoneNumber: String): Result<NetworkResult<ClientExistPlainObject>>
}
