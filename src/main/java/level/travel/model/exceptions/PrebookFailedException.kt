/*
 * Prebook failure with a nullable error and an origin, both written into the message.
 */
package level.travel.model.exceptions

class PrebookFailedException(
    val error: String?,
    val origin: String
) : Exception("Prebook failed. error=$error, origin=$origin")
