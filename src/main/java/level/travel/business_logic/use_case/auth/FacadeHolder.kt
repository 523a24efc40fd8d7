/*
 * A CredentialsCheckUseCase whose invoke throws NotImplementedError, with a companion getFacade
 * that throws NullPointerException for any container.
 */
package level.travel.business_logic.use_case.auth

import level.travel.business_logic.facade.client.ClientFacade2

class FacadeHolder : CredentialsCheckUseCase {

	override suspend fun invoke(login: String, password: String): Result<Boolean> {
		throw NotImplementedError()
	}

	companion object {
		fun getFacade(container: FacadeHolder): ClientFacade2 {
			throw NullPointerException()
		}
	}
}
