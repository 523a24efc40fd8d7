/*
 * Base view model for one filter option. It keeps the option's id, selection, enabled state and
 * tooltip, title-cases the title, and builds a results line from the two counts given at
 * construction.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import dateformat.DateFormats
import java.util.Locale
import level.travel.R
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TooltipContent

abstract class AbstractTorlaVelViewModel<T : Any>(
    val id: T,
    title: String? = null,
    val selected: Boolean,
    val enabled: Boolean,
    val tooltip: TooltipContent?,
    val tooltipAction: Function1<TooltipContent,Unit>?,
    count: Int,
    hotelsCount: Int,
    resources: ResourceProvider,
) {
    // Title with its first letter capitalised
    val title = title?.replaceFirstChar {
        // Only a lowercase first character is title-cased, using the default locale, so "beach"
        // becomes "Beach" while "Beach" and "5 stars" stay unchanged.
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    /**
     * A count of exactly zero picks the no-hotels string. Any other count, negative included,
     * picks the plural form of hotels and formats hotelsCount with DateFormats.numberFormat.
     */
    val resultsText = if (count == 0) {
        resources.getString(R.string.tour_filter_no_hotels_text)
    }else{
        resources.getString(R.string.tour_filter_options_found_text,
            resources.getQuantityString(R.plurals.hotels, count, count),
            DateFormats.numberFormat().format(hotelsCount))
    }
}
