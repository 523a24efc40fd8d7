/*
 * Matches exactly 16 digits starting with 4; null gives false.
 */
package payment.card

object VisaCard {

    fun isVisa(cardNumber: String?): Boolean =
        cardNumber?.matches("4[0-9]{15}".toRegex()) ?: false

}
