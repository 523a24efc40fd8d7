/*
 * Ad request error carrying a numeric code and a description, both put in its message.
 */
package level.travel.model.exceptions

class AdFoxErrorException(
    val code: Int,
    val description: String
): Exception("AdFoxError: code: $code, description: $description")
