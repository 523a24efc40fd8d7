/*
 * Fills a tour info string resource with a random date span, a plural nights label and short
 * random text from RandomText.
 */
package level.travel.presentation.components.text.random

import android.content.res.Resources
import java.util.Calendar
import kotlin.random.Random
import dateformat.FormatFactory
import level.travel.R

class TourInfoText(
    private val resources: Resources,
) : TextGenerator {

    private val randomText = RandomText.createShort()

    override fun generate(): String {
        // The start date falls 0 to 364 days from now.
        val calendar = Calendar.getInstance()
            .also { it.add(Calendar.DATE, Random.nextInt(365)) }

        val beginDate = calendar.timeInMillis

        // The stay is 3 to 14 nights. The end date advances the same calendar, so it always
        // follows the start.
        val nightsCount = Random.nextInt(12) + 3

        calendar.add(Calendar.DATE, nightsCount)

        val endDate = calendar.timeInMillis

        return resources.getString(
            R.string.similar_package_multi_success_tour_info_text,
            FormatFactory.dayMonthFormat.format(beginDate),
            FormatFactory.dayMonthFormat.format(endDate),
            resources.getQuantityString(R.plurals.nights, nightsCount, nightsCount),
            randomText.generate()
        )
    }
}
