/*
 * Turns one wish-list item into the texts, flags and icons a feed row uses. All are computed once
 * in the constructor from the item and the resource provider. Each has…Flag field is true only
 * when its value is positive. Dates are shown as day and month. The end date adds the upper nights
 * bound to the start date.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import dateformat.FormatFactory

import level.travel.R
import level.travel.model.enums.HotelRating
import level.travel.model.enums.SearchType
import level.travel.model.enums.toHotelRating
import level.travel.model.plain_object.wishlist.WishListItemPlainObject
import level.travel.presentation.ResourceProvider

import org.joda.time.DateTime

class WishlistItemViewModel(item: WishListItemPlainObject, resources: ResourceProvider) : WishListItemBase(item) {

    val ratingText: String

    val hasRatingFlag: Boolean

    val title: String

    val priceText: String

    val hasPriceFlag: Boolean

    val stars: Int

    val hasStarsFlag: Boolean

    val isPackageType: Boolean

    val destination: String

    val isFlexRate: Boolean

    private val hasNightsRange: Boolean

    val startDateText: String

    val nightsText: String

    val detailsText: SpannableStringBuilder

    private val hotelRating: HotelRating

    val ratingIcon: Drawable

    val searchTypeIcon: Drawable

    init {
        ratingText = item.rating.toString()
        // Elvis binds tighter than the comparison, so this reads (rating ?: 0f) > 0f, and a null
        // rating gives false.
        hasRatingFlag = item.rating?.toFloat() ?: 0f > 0f

        title = item.title

        priceText = FormatFactory.numberFormat.format(item.price)
        hasPriceFlag = item.price > 0

        stars = item.stars ?: 0
        hasStarsFlag = stars > 0

        // This needs a positive price as well as the PACKAGE type, so a package item priced 0
        // gives false.
        isPackageType = hasPriceFlag && item.searchParams.searchType == SearchType.PACKAGE

        destination = item.searchParams.to.run {
            // A city id of 0 shows only the country name; any other id gives "city, country".
            if (city.id == 0) country.nameRu else "${city.nameRu}, ${country.nameRu}"
        }

        isFlexRate = item.flex.isFlex
        // When the bounds differ, nightsText shows "from–to"; when they are equal, it shows only
        // the upper value.
        hasNightsRange = item.nights.from != item.nights.to

        startDateText = FormatFactory.dayMonthFormat.format(item.searchParams.startDate)

        nightsText = if (hasNightsRange) {
            resources.getString(
                R.string.wishlist_flex_nights_short_text,
                item.nights.from,
                item.nights.to
            )
        } else {
            resources.getString(R.string.wishlist_nights_short_text, item.nights.to)
        }

        // This uses the search parameters' nights, not item.nights as nightsText does. The tourist
        // label comes from a different array than the duration row's, indexed by adults plus kids;
        // a missing entry appends nothing.
        detailsText = with(item) {
            with(searchParams) {
                SpannableStringBuilder()
                    .append(
                        FormatFactory.dayMonthFormat.format(
                            DateTime(startDate)
                                .plusDays(searchParams.nights.to)
                                .toDate()
                        )
                    )
                    .append(", ")
                    .append(
                        resources.getStringArray(R.array.tourists_1)?.getOrNull(adults + kids.count).orEmpty()
                    )
            }
        }

        hotelRating = item.rating.toHotelRating()

        // The icon comes from the HotelRating mapped from the raw rating; !! throws if the
        // provider yields no drawable.
        ratingIcon = resources.getDrawable(hotelRating.drawableId)!!

        val searchTypeIconId = when (item.searchParams.searchType) {
            SearchType.PACKAGE  -> R.drawable.ic_search_type_package
            SearchType.HOTEL    -> R.drawable.ic_search_type_hotel
        }
        searchTypeIcon = resources.getDrawable(searchTypeIconId)!!
    }
}
