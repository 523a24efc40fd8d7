package level.travel.business_logic.use_case.auth

import level.travel.model.plain_object.client.ClientResponse
import level.travel.network.NetworkResult
import org.json.JSONObject

interface ClientRegistrationApi {

	/**
	 * Returns a NetworkResult directly, not wrapped in a Result like the other auth APIs.
	 */
	suspend fun registerClient(
		login: String,
		password: String,
		firstName: String,
		lastName: String,
		isSubscribed: Boolean,
		referrer: JSONObject,
		token: String
	): NetworkResult<ClientResponse>

}
