/*
 * Persists a client response and reports success or failure as a Result.
 */
package level.travel.business_logic.use_case.auth

import level.travel.model.plain_object.client.ClientResponse

interface ClientSaveApi {
	suspend fun saveClient(client: ClientResponse): Result<Unit>
}
