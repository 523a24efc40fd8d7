/*
 * A callable yes-or-no check that takes no arguments and is invoked like a function.
 */
package level.travel.business_logic.use_case.auth

interface AuthFlag : () -> Boolean
