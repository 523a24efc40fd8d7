/*
 * Google Pay error data: an integer code and an optional message.
 */
package level.travel.model.enums.google_pay

interface IGooglePayErrorData {
    val code: Int
    val message: String?
}
