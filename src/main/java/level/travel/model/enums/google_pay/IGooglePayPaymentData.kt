/*
 * Google Pay payment data, exposed as one raw JSON string.
 */
package level.travel.model.enums.google_pay

interface IGooglePayPaymentData {
    val jsonData: String
}
