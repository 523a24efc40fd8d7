/*
 * Carries a set of string keys and is built without a message, so its message is null.
 */
package level.travel.model.exceptions

class RegistrationException(
    val keys: Set<String>
) : Exception()
