/*
 * Recognises Mir numbers in two ways: exactly 16 digits starting 2200 to 2204, or at least six
 * characters whose first four fall in a range listed in RANGES.
 */
package payment.card

object MirCard {

    // Consecutive pairs of inclusive range bounds for the first four digits
    private val RANGES = listOf("2200", "2204")

    private fun isInRange(cardNumber: String): Boolean {
        if (cardNumber.length < 6) return false

        var index = 0

        // RANGES is read two entries at a time, so it must hold an even count. Example: "2203…"
        // gives 2203, which lies within 2200..2204, so the result is true.
        while (index < RANGES.size) {
            val leftBound = RANGES[index].toInt()
            val rightBound = RANGES[index + 1].toInt()
            val pan = cardNumber.substring(0, 4).toInt()

            if (leftBound <= pan && pan <= rightBound) {
                return true
            }
            index += 2
        }
        return false
    }

    fun isMir(cardNumber: String?): Boolean {
        return cardNumber != null && (cardNumber.matches("^220[0-4]\\d{12}$".toRegex()) || isInRange(cardNumber))
    }
}
