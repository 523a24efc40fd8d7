/*
 * A suspending two-string function with no result, callable directly.
 */
package level.travel.business_logic.use_case.auth

interface SavePasswordUseCaseContract : suspend (String, String) -> Unit
