/*
 * A suspending two-string check that returns a Result holding a boolean outcome.
 */
package level.travel.business_logic.use_case.auth

interface CredentialsCheckUseCase : suspend (String, String) -> Result<Boolean>
