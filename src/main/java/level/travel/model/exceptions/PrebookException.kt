/*
 * Prebook error that carries its error string and repeats it in the message.
 */
package level.travel.model.exceptions

class PrebookException(
    val error: String
) : Exception("Prebook error=$error")
