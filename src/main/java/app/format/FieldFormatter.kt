package app.format

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Turns values typed into the masked credit form fields into the format the server takes.
 */
object FieldFormatter {

    private val inputDate = DateTimeFormat.forPattern("dd.MM.yyyy")

    /**
     * "+7 (999) 000-00-00" gives "79990000000"; null stays null.
     */
    fun formatPhone(phone: String?): String? = phone?.filter { it.isDigit() }

    /**
     * "26.03.1991" gives "1991-03-26"; a value not in that form is returned as it is.
     */
    fun formatDate(date: String?): String? = date?.let {
        runCatching { LocalDate.parse(it, inputDate).toString() }.getOrDefault(it)
    }
}
