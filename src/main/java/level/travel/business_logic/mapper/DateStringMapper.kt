/*
 * Parses a string into a Date with the shared ISO date format from DateFormats.
 */
package level.travel.business_logic.mapper

import dateformat.DateFormats
import java.util.Date

class DateStringMapper private constructor() {

    fun map(from: String): Date {
        return DateFormats.isoDateFormat().parse(from)
    }

    companion object {
        val instance = DateStringMapper()
    }
}
