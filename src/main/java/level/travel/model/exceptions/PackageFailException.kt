/*
 * Package failure exception that always requires a message text.
 */
package level.travel.model.exceptions

class PackageFailException(
    message: String
) : Exception(message)
