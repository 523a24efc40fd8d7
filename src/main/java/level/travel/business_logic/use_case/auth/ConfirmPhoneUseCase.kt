/*
 * Passes a user id and token to the facade's verifyOtp, awaits the Rx result, and wraps that
 * result or the error in a Result.
 */
package level.travel.business_logic.use_case.auth

import kotlinx.coroutines.rx2.await

import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.exceptions.toApiException

import retrofit2.HttpException

class ConfirmPhoneUseCase(private val facade: ClientFacade2) : SendCodeApi {
    
     override suspend fun sendCode(userId: Int, resetToken: String): Result<Boolean> {
    return try {
        // If the Rx source fails, await rethrows the error and the catch branches below handle it.
        Result.success(facade.verifyOtp(userId, resetToken).await())
    } catch (e: HttpException) {
        Result.failure(e.toApiException())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

}
