package payment.card

object MastercardCard {

    /**
     * 16-digit numbers starting 51 to 55 or 2221 to 2720; null gives false.
     */
    fun isMastercard(cardNumber: String?): Boolean =
        cardNumber?.matches("(5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}".toRegex()) ?: false

}
