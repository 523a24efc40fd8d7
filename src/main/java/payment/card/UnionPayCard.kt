/*
 * Matches 62 followed by 14 to 17 digits; null gives false.
 */
package payment.card

object UnionPayCard {

    fun isUnionPay(cardNumber: String?): Boolean =
        cardNumber?.matches("^62[0-9]{14,17}".toRegex()) ?: false

}
