/*
 * Sends a token and new password to the facade's resetPassword on the IO dispatcher, and wraps its
 * Boolean or any thrown error in a Result.
 */
package level.travel.business_logic.use_case.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.exceptions.toApiException

import retrofit2.HttpException

class ChangePasswordUseCase(private val facade: ClientFacade2) {
    suspend operator fun invoke(token: String, password: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                Result.success(facade.resetPassword(token, password))
            } catch (error: HttpException) {
                Result.failure(error.toApiException())
            } catch (error: Throwable) {
                Result.failure(error)
            }
        }
}
