/*
 * Gives access to date formats from the imported factory; both properties are getters, so each
 * read calls the factory again.
 */
package level.travel

import dateformat.DateFormats as DateFormatFactory
import java.text.DateFormat
import java.text.SimpleDateFormat

object DateFormats {
    val dateFormat: SimpleDateFormat
        get() {
            return DateFormatFactory.unpatternedFormat()
        }

    val formats: Array<DateFormat?>
        get() {
            // Order: dotted, ISO, locale date-time, then the unpatterned format.
            return arrayOf(
                DateFormatFactory.dottedDateFormat(),
                DateFormatFactory.isoDateFormat(),
                DateFormat.getDateTimeInstance(),
                dateFormat
            )
        }
}
