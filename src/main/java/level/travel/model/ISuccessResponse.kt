/*
 * Contract for responses carrying a success flag; error is null unless an implementer overrides
 * it.
 */
package level.travel.model

interface ISuccessResponse {

    val success: Boolean

    val error: String?
        get() = null
}
