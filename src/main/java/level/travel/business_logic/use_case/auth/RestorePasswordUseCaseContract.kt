/*
 * Restores a password for an email and reports a boolean outcome as a Result.
 */
package level.travel.business_logic.use_case.auth

interface RestorePasswordUseCaseContract {
	suspend fun restorePassword(email: String): Result<Boolean>
}
