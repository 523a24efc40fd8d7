/*
 * An action with no arguments, invoked like a function, returning nothing.
 */
package level.travel.business_logic.use_case.payment

interface VoidAction {
    operator fun invoke()
}
