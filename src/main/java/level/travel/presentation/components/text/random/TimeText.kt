/*
 * Produces a random time of day, formatted through FormatFactory.HHmm.
 */
package level.travel.presentation.components.text.random

import java.util.Calendar
import kotlin.random.Random
import dateformat.FormatFactory

class TimeText : TextGenerator {

    private val calendar: Calendar = Calendar.getInstance()

    override fun generate(): String {
        // The hour is 0 to 22 and the minute is 0 to 50 in steps of 5. The reused calendar keeps
        // its creation date and seconds.
        val hour = Random.nextInt(23)
        val minute = Random.nextInt(11) * 5

        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        return FormatFactory.HHmm.format(calendar.timeInMillis)
    }
}
