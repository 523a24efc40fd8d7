package cardinput

/**
 * Cleans what the user types into the card fields: only digits are kept, the separators the
 * fields show (spaces in the number, the slash in the expiry) are dropped. Any other character
 * rejects the edit with null.
 */
object CardInputFormatter {

    fun formatNumber(value: String): String? = digits(value.replace(" ", ""))

    fun formatExpiration(value: String): String? = digits(value.replace("/", ""))

    fun formatCvv(value: String): String? = digits(value)?.take(3)

    private fun digits(value: String): String? = value.takeIf { it.all(Char::isDigit) }
}
