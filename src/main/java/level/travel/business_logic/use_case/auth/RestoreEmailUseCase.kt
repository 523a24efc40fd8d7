/*
 * A suspending one-string function that returns a boolean Result and is called like a function.
 */
package level.travel.business_logic.use_case.auth

interface RestoreEmailUseCase : suspend (String) -> Result<Boolean>
