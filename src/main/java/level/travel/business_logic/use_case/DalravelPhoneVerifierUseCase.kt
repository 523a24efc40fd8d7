/*
 * Sends and checks phone verification codes for a credit through DalravelApi, authorised by the
 * stored client's auth token. sendCode turns the HTTP response into an ErrorResponse: a null error
 * on success, the parsed error body otherwise, or "network_error" when there is no body.
 */
package level.travel.business_logic.use_case

import api.ErrorResponse
import api.DalravelApi
import api.PhoneRequest
import api.SignUpRequest
import app.format.FieldFormatter
import level.travel.GsonJsonConverter
import level.travel.business_logic.service.client.ClientLocalService
import io.reactivex.Single

class DalravelPhoneVerifierUseCase(
    private val api: DalravelApi,
    private val client: ClientLocalService
) : PhoneVerifier {

    private val store = GsonJsonConverter()

    override fun sendCode(creditId: Long, phone: String) =
        fetchAuthToken()
            .flatMap { authToken ->
                api.sendSmsCode(
                    creditId,
                    authToken,
                    PhoneRequest(FieldFormatter.formatPhone(phone)!!)
                )
            }
            .map {
                // Read before the success check, since errorBody is null for successful responses.
                val errorResponse = it.errorBody()?.string()

                when {
                    it.isSuccessful -> ErrorResponse(null)
                    errorResponse != null -> store.gson.fromJson(errorResponse, ErrorResponse::class.java)
                    else -> ErrorResponse("network_error")
                }
            }

    override fun verify(creditId: Long, phone: String, code: String) =
        fetchAuthToken()
            .flatMapCompletable { authToken ->
                api.checkSmsCode(
                    creditId,
                    authToken,
                    SignUpRequest(FieldFormatter.formatPhone(phone)!!, code)
                )
            }

    /**
     * With no stored client, doOnComplete throws, so the stream fails with IllegalStateException
     * instead of completing empty. A client without a token fails at the !! check.
     */
    private fun fetchAuthToken() =
        client.fetchClientMaybe()
            .doOnComplete { throwClientNotFound() }
            .flatMapSingle { client ->
                Single.just(client.authToken!!)
            }

    private fun throwClientNotFound() {
        throw IllegalStateException("client not found")
    }
}
