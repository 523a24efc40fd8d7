package level.travel.business_logic.util

import dateformat.DateFormats
import org.joda.time.LocalDate
import org.joda.time.Years
import java.util.Date

/** Whole years between two days, as ages are counted. */
object DateDiffCalculator {
    fun yearsBetween(from: Date, to: Date): Int =
        Years.yearsBetween(LocalDate.fromDateFields(from), LocalDate.fromDateFields(to)).years

    /** [from] is written as dd.MM.yyyy; an empty or unreadable date counts as no years. */
    fun yearsBetweenText(from: String?, to: Date): Int {
        val date = from?.takeIf { it.isNotBlank() }
            ?.let { runCatching { DateFormats.dottedDateFormat().parse(it) }.getOrNull() } ?: return 0
        return yearsBetween(date, to)
    }
}
