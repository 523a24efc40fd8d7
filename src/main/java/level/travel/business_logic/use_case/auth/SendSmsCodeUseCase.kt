/*
 * Sends an OTP SMS through the facade for the given event and returns the outcome as a Result.
 * HTTP errors are converted to API exceptions; one whose messages include otp_non_verified
 * triggers a repeat call with the SignUp event, and that call's Result is returned as is.
 */
package level.travel.business_logic.use_case.auth

import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.exceptions.toApiException
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import retrofit2.HttpException

class SendSmsCodeUseCase(
	private val facade: ClientFacade2
) : SendSmsCodeUseCaseContract {

	override suspend fun invoke(
		phone: String,
		countryCode: Int,
		event: SendOtpSmsPlainObject.Event
	): Result<Boolean> {

		return try {
			Result.success(facade.sendOtpSms(phone, countryCode, event))
		} catch (e: HttpException) {

			val exception = e.toApiException()
			// An unverified number is sent the code again as a sign-up
			if (exception.errorMessages.contains("otp_non_verified")) {
				invoke(phone, countryCode, SendOtpSmsPlainObject.Event.SignUp)
			} else {
				Result.failure(exception)
			}

		} catch (e: Throwable) {
			// Failures that are not HTTP errors are returned unchanged as failures.
			Result.failure(e)
		}

	}

}
