package dateformat

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

object JodaFormats {
    fun zonedFormatter() = DateTimeFormat.b("").withLocale(getLocale())

    val formatter get() = DateTimeFormat.b("")

    val periodFormatter: PeriodFormatter
        get() = PeriodFormatterBuilder().t().e().m("").j(" ").g().m("").u()

    val isoFormatter get() = ISODateTimeFormat.i()
}
