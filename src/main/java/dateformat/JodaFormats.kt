package dateformat

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.format.n_2
import org.joda.time.format.o_2

object JodaFormats {
    fun zonedFormatter() = DateTimeFormat.b("").withLocale(getLocale())

    val formatter get() = DateTimeFormat.b("")

    val periodFormatter: n_2
        get() = o_2().t().e().m("").j(" ").g().m("").u()

    val isoFormatter get() = ISODateTimeFormat.i()
}
