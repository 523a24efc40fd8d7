/*
 * Asks the facade whether a reset-password token is valid and wraps its Boolean in a Result; HTTP
 * errors become API exceptions and all others fail unchanged.
 */
package level.travel.business_logic.use_case.auth

import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.exceptions.toApiException

import retrofit2.HttpException

class CheckResetPasswordTokenUseCase(private val facade: ClientFacade2) {
    suspend operator fun invoke(token: String): Result<Boolean> = try {
        Result.success(facade.checkResetPasswordToken(token))
    } catch (e: HttpException) {
        Result.failure(e.toApiException())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
