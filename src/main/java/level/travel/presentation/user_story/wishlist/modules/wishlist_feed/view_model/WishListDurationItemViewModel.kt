/*
 * Turns one wish-list item into the subtitle, date range, departure city and search-type icon for
 * a duration row. All values are computed once in the constructor from the item's search
 * parameters and the resource provider, and cannot change afterwards.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

import android.graphics.drawable.Drawable

import dateformat.FormatFactory

import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.wishlist.WishListItemPlainObject
import level.travel.presentation.ResourceProvider

import org.joda.time.DateTime

class WishListDurationItemViewModel(
    item: WishListItemPlainObject,
    resources: ResourceProvider
) : WishListItemBase(item) {

    val subtitle: String

    val durationText: String

    val fromCity: String

    val searchTypeIcon: Drawable

    init {
        // A positive price is formatted and shown next to the destination country; a zero or
        // negative price shows the country alone.
        subtitle = if (item.price > 0) {
            resources.getString(
                R.string.wishlist_search_destination_price_text,
                item.searchParams.to.country.nameRu,
                FormatFactory.numberFormat.format(item.price)
            )
        } else {
            item.searchParams.to.country.nameRu
        }

        durationText = with (item.searchParams) {
            // The end date is the start date plus the upper bound of the nights range. The tourist
            // label is picked from a string array by total head count, so 2 adults and 1 kid reads
            // index 3. An index past the end, or a missing array, gives an empty string.
            resources.getString(
                R.string.wishlist_search_duration_text,
                FormatFactory.dayMonthFormat.format(startDate),
                FormatFactory.dayMonthFormat.format(DateTime(startDate).plusDays(nights.to).toDate()),
                resources.getStringArray(R.array.tourists_0)?.getOrNull(adults + kids.count).orEmpty()
            )
        }

        fromCity = item.searchParams.from.city.nameRu

        val searchTypeIconId = when (item.searchParams.searchType) {
            SearchType.PACKAGE  -> R.drawable.ic_search_type_package
            SearchType.HOTEL    -> R.drawable.ic_search_type_hotel
        }
        // The !! throws if the provider returns no drawable for the chosen id.
        searchTypeIcon = resources.getDrawable(searchTypeIconId)!!
    }

}
