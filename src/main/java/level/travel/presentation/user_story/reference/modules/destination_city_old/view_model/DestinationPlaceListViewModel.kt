/*
 * Fills a two-column card adapter for the destination picker in one of three layouts: top
 * countries and cities, grouped search results, or a not-found message followed by top countries.
 * Each show method clears the adapter and rebuilds it, wrapping the plain items into cards that
 * share the onItemClicked callback, so that callback must be assigned first. updateQuery
 * separately keeps the last query and a message with that query in black.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.ui.list.Item
import cards.LayoutItem
import app.ui.list.ToggleGroup
import com.binaryfork.spanny.Spanny
import app.destination.list.DestinationCityItem
import app.destination.list.DestinationCountryItem
import app.destination.list.DestinationHotelItem
import app.destination.list.MoreCountriesItem
import app.destination.list.TopCountryDestinationItem
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider

class DestinationPlaceListViewModel(private val resourceProvider: ResourceProvider) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and every
     * show method reads it while building cards.
     */
    lateinit var onItemClicked: (item: DestinationDto) -> Unit

    /**
     * Changed only through updateQuery and may stay null, while the empty message treats null as
     * an empty string.
     */
    var query: String? = null
        private set

    var emptyMessage = Spanny()
        private set

    val adapter: CardItems = CardItems(spanCount = 2)
    val emptyVisible = ObservableBoolean(false)

    private fun createHeader(@StringRes stringRes: Int): LayoutItem {
        return LayoutItem(R.layout.cell_destination_list_header, titleResId = stringRes)
    }

    private fun addItem(item: Item) {
        adapter.add(item)
    }

    /**
     * Adapter order: primary top countries plus a more item when there is anything to reveal, the
     * country section when countries exist, then top cities; secondary top countries stay hidden
     * until the more item is clicked.
     */
    fun onTopResults(
            topCountriesPrimary: List<TopCountryItem>,
            topCountriesSecondary: List<TopCountryItem>,
            countries: List<CountryItem>,
            topCities: List<CityItem>
    ) {
        adapter.clear()

        val topCountryItems: MutableList<Item> = mutableListOf()
        topCountriesPrimary.forEach { topCountryItems.add(TopCountryDestinationItem(it, onItemClicked)) }

        val topCountryHiddenItems: MutableList<Item> = mutableListOf()
        topCountriesSecondary.forEach { topCountryHiddenItems.add(TopCountryDestinationItem(it, onItemClicked)) }

        val topCountriesSection: ContentState =
                ContentState(headerItem = createHeader(R.string.top_countries))
        val moreCountryItem: MoreCountriesItem = MoreCountriesItem()
        val countrySection = ToggleGroup(
                parent = createHeader(R.string.country),
                list = countries.map { DestinationCountryItem(it, onItemClicked) }
        )
        // Expands the country section and moves the hidden top countries in front of this item
        moreCountryItem.onItemClicked = {
            countrySection.toggle()
            topCountryItems.addAll(topCountryItems.size - 1, topCountryHiddenItems)
            topCountryItems.remove(moreCountryItem)
            topCountriesSection.update(topCountryItems)
        }
        // The more item goes last, so the handler's insert at size - 1 lands just before it:
        // primary [A, B] gives [A, B, More], secondary [C] goes in at index 2 giving [A, B, C,
        // More], and removing More leaves [A, B, C].
        if (topCountriesSecondary.isNotEmpty() || countries.isNotEmpty()) {
            topCountryItems.add(moreCountryItem)
        }

        topCountriesSection.update(topCountryItems)
        addItem(topCountriesSection)

        // Added right after the top countries so the expanded list appears below them. The
        // section takes no room when there are no countries.
        if (countries.isNotEmpty()) addItem(countrySection)

        // The top cities section is always added, even when topCities is empty, unlike the country
        // section.
        val topCitiesHeaderItem: LayoutItem = createHeader(R.string.top_cities)
        val topCitiesItems = topCities.map { DestinationCityItem(it, onItemClicked) }
        val topCitiesContent: ContentState = ContentState(topCitiesHeaderItem, topCitiesItems)
        addItem(topCitiesContent)
    }

    /**
     * Sections keep a fixed country, city, hotel order and each is added only when its list is
     * non-empty; if all three are empty the adapter is left empty.
     */
    fun showSearchResults(
            countries: List<CountryItem>,
            cities: List<CityItem>,
            hotels: List<HotelItem>,
    ) {
        adapter.clear()

        val countryList = countries.map { DestinationCountryItem(it, onItemClicked) }
        val countryContent = ContentState(createHeader(R.string.country), countryList)
        if (countryList.isNotEmpty()) addItem(countryContent)

        val cityList = cities.map { DestinationCityItem(it, onItemClicked) }
        val cityContent = ContentState(createHeader(R.string.city), cityList)
        if (cityList.isNotEmpty()) addItem(cityContent)

        val hotelList = hotels.map { DestinationHotelItem(it, onItemClicked) }
        val hotelContent = ContentState(createHeader(R.string.hotel), hotelList)
        if (hotelList.isNotEmpty()) addItem(hotelContent)
    }

    /**
     * SearchType.PACKAGE picks the package strings; any other type picks the hotel variants.
     */
    fun showSearchEmpty(
            searchType: SearchType,
            query: String,
            topCountries: List<TopCountryItem>
    ) {
        adapter.clear()

        val notFound0: String = resourceProvider.getString(
                if (searchType == SearchType.PACKAGE) R.string.nothing_found_0
                else R.string.nothing_found_0_hotel,
                query
        )
        val notFound1: String = resourceProvider.getString(
                if (searchType == SearchType.PACKAGE) R.string.nothing_found_1
                else R.string.nothing_found_1_hotel
        )
        val notFound: SpannableString = SpannableString("$notFound0${System.lineSeparator()}$notFound1")
        // The span colors the last query.length characters of the first line, so that string must
        // end with the query: if it formats to "Nothing found for Rome" (22 characters), the span
        // covers 18 to 22.
        notFound.setSpan(
                ForegroundColorSpan(resourceProvider.getColor(R.color.color_black)),
                notFound0.length - query.length,
                notFound0.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        addItem(
                LayoutItem(
                        R.layout.cell_destination_list_empty_results,
                        notFound
                )
        )

        // These top countries are added without a header item.
        val topCountriesList = topCountries.map { TopCountryDestinationItem(it, onItemClicked) }
        addItem(ContentState(content = topCountriesList))
    }

    /**
     * Returns a new span on each call, because one span object can mark only one range of a
     * Spannable.
     */
    private fun createBlackSpan(): Any {
        return ForegroundColorSpan(resourceProvider.getColor(R.color.color_black))
    }

    /**
     * A null query becomes an empty string both in the formatted message and in the text searched
     * for black spans.
     */
    fun updateQuery(query: String?) {
        emptyMessage = Spanny(
                resourceProvider.getString(R.string.destination_place_empty, query.orEmpty()))
                .findAndSpan(query.orEmpty()) { createBlackSpan() }
        this.query = query
    }
}
