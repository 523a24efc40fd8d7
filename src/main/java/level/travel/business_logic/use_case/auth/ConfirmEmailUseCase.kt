/*
 * Confirms an email with a token through the facade on the caller's dispatcher; it returns the
 * Boolean as success, HTTP errors as API exceptions and other throwables unchanged.
 */
package level.travel.business_logic.use_case.auth

import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.exceptions.toApiException

import retrofit2.HttpException

class ConfirmEmailUseCase(private val facade: ClientFacade2) {
    suspend operator fun invoke(token: String): Result<Boolean> = try {
        Result.success(facade.confirmEmail(token))
    } catch (e: HttpException) {
        Result.failure(e.toApiException())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
