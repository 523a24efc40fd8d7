/*
 * Auth failure exception carrying an optional message.
 */
package level.travel.model.exceptions

class OkAuthException(
    message: String?
) : Exception(message)
