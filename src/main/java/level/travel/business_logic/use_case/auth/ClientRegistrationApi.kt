/*
 * Registers a client from name, family, email, phone and promotions consent, plus an optional JSON
 * token and provider, and is called directly through invoke.
 */
package level.travel.business_logic.use_case.auth

import level.travel.model.plain_object.client.ClientResponse
import level.travel.network.NetworkResult
import org.json.JSONObject

interface ClientRegistrationApi {

	suspend operator fun invoke(
		name: String,
		family: String,
		email: String,
		phone: String,
		promotions: Boolean,
		token: JSONObject?,
		provider: String?
	): NetworkResult<ClientResponse>

}
