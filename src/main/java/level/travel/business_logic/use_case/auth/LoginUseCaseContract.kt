/*
 * Turns Credentials into a client response, wrapped in a Result.
 */
package level.travel.business_logic.use_case.auth

import level.travel.model.dto.client.Credentials
import level.travel.model.plain_object.client.ClientResponse

interface LoginUseCaseContract : suspend (Credentials) -> Result<ClientResponse>
