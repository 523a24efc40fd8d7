/*
 * Hands an email and password to PasswordSaver; any failure is logged through TravelLogger and
 * swallowed, so invoke always completes normally.
 */
package level.travel.business_logic.use_case.auth

import level.travel.TravelLogger
import level.travel.business_logic.service.google_auth.PasswordSaver

class SavePasswordUseCase(private val passwordSavingService: PasswordSaver) : SavePasswordUseCaseContract {

	override suspend operator fun invoke(email: String, password: String) {
		try {
			passwordSavingService.saveCredentials(email, password)
		} catch (e: Throwable) {
			// The caught error is kept as the cause of the logged exception.
			TravelLogger.recordException(Exception("Failed to save password", e))
		}
	}

}
