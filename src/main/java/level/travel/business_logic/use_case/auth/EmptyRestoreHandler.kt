/*
 * A RestoreEmailUseCase whose invoke throws NotImplementedError for every email.
 */
package level.travel.business_logic.use_case.auth

class EmptyRestoreHandler : RestoreEmailUseCase {
	override suspend fun invoke(email: String): Result<Boolean> {
		throw NotImplementedError()
	}
}
