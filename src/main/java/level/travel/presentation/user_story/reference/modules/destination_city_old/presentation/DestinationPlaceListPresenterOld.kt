/*
 * Runs a destination picker screen, connecting the view, view model, interactor and router around
 * a shared TourRequestHolder. initialize has to run before any search or clear call, because those
 * read the tour request it stores. Each keystroke starts a search whose results are split by item
 * type into the view model. An empty search falls back to a list of up to ten countries. Clearing
 * the search loads countries and top cities in parallel. Picking an item hands it to the view,
 * logs the action and closes the screen.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.presentation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import level.travel.INetworkListener
import level.travel.business_logic.mapper.DestinationMapper
import level.travel.TravelLogger
import level.travel.model.core.then
import level.travel.model.dto.DestinationDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.reference.modules.destination_city_old.interactor.DestinationPlaceListInteractor
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListPresenter
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListView
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CityItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CountryItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModel
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.TopCountryItem
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retrySingleWhenConnected
import navigation.AdultsAndKidsRouter

class DestinationPlaceListPresenterOld constructor(
    viewInput: DestinationPlaceListView,
    private val viewModel: DestinationPlaceListViewModel,
    private val interactor: DestinationPlaceListInteractor,
    private val state: TourRequestHolder,
    private val router: AdultsAndKidsRouter,
    private val networkListener: INetworkListener
) : DestinationPlaceListPresenter {

    /**
     * Held through the weakReference delegate, so it can be null; both uses here go through a safe
     * call and are skipped when the view is gone.
     */
    private val view by weakReference(viewInput)

    /**
     * Holds the subscription of the current query and of its empty-result fallback, so the next
     * keystroke can dispose both at once.
     */
    private val searchDisposables = CompositeDisposable()

    /**
     * Logging happens before the router closes the screen.
     */
    override fun onCancelClicked() {
        interactor.logScreenClosed()
        router.close()
    }

    override fun onViewCreated() {
        view?.bindViewModel(viewModel)
    }

    /**
     * Stores the request in the shared holder that onSearchTextChanged, onSearchCleared,
     * onChangeCityClicked and the empty fallback all read later.
     */
    override fun initialize(tourRequest: TourRequestPlainObject) {
        state.tourRequest = tourRequest
        viewModel.updateQuery(tourRequest.departureCityNameRuForm2)
        // The click handler is a property built at construction, so it already exists when
        // initialize assigns it here.
        viewModel.onItemClicked = itemClickHandler

        interactor.logScreenView(tourRequest)
    }

    /**
     * Closes this screen first, then opens departure search with the same stored request.
     */
    override fun onChangeCityClicked() {
        router.close()
        router.showDepartureSearch(state.tourRequest)
    }

    override fun onSearchTextChanged(query: String) {
        // Disposing the previous query's work keeps a slow older response from overwriting the
        // results of a newer query.
        searchDisposables.clear()
        interactor
            .searchDestinationPlaces(state.tourRequest, query)
            .retrySingleWhenConnected(networkListener)
            .flattenAsObservable { it }
            .map { DestinationMapper.toViewModel(it).also { it.applyHighlight(query) } }
            .switchIfEmpty { searchDisposables.add(onEmptyResults(query)) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Each list keeps the order the mapper produced, filtered only by item type.
                viewModel.showSearchResults(
                    countries = it.filterIsInstance<CountryItem>(),
                    cities = it.filterIsInstance<CityItem>(),
                    hotels = it.filterIsInstance<HotelItem>()
                )
            }
            .doOnSubscribe { searchDisposables.add(it) }
            .subscribeByError { TravelLogger.logError(it) }
    }

    override fun onSearchCleared() {
        // Both requests are only built here; zip subscribes to them together and waits for both.
        // If either fails, the error is logged and the view model is left unchanged.
        val topCitiesRequest = obtainTopCities(state.tourRequest)
        val countriesRequest = obtainCountries(state.tourRequest)
        Singles
            .zip(countriesRequest, topCitiesRequest)
            .map { (countryLists, cities) -> countryLists.first.then(countryLists.second).then(cities) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (topCountries, countries, topCities) ->
                val populatedResults = listOf(topCountries, countries, topCities).any { it.isNotEmpty() }
                // The empty placeholder is shown only when top countries, countries and top cities
                // are all empty.
                viewModel.emptyVisible.set(populatedResults.not())

                if (populatedResults) {
                    // Countries that already appear among the top countries are removed from the
                    // full list, so no country is shown twice.
                    val countriesWithTopCountries = topCountries.map { it.countryId }

                    val noTopCountries = countries.filter {
                        countriesWithTopCountries.contains(it.countryId).not()
                    }.toList()

                    // At most 5 top countries are shown first; an odd count is preferred
                    val topCountriesSize = when {
                        // Worked examples: 4 top countries with no other countries gives 4. 4 top
                        // countries with other countries gives 3. 3 gives 3. 7 gives 5.
                        noTopCountries.isEmpty() && topCountries.size < 5 -> topCountries.size
                        topCountries.size <= 5 -> {
                            if (topCountries.size.rem(2) == 1) topCountries.size else topCountries.size.minus(1)
                        }
                        else -> 5
                    }

                    // The remainder after the primary block becomes the secondary group. For
                    // example, 7 top countries split into 5 primary and 2 secondary.
                    val last = topCountries.takeLast(topCountries.size - topCountriesSize)
                    val first = topCountries.take(topCountriesSize)

                    viewModel.onTopResults(
                        topCountriesPrimary = first, topCountriesSecondary = last,
                        countries = noTopCountries, topCities = topCities
                    )
                }
            }
            .subscribeByError { TravelLogger.logError(it) }
    }

    // region request
    //------------------------------------------------------------------------------------------------------------------

    private val itemClickHandler: (DestinationDto) -> Unit = {
        view?.showDestination(it)
        interactor.logScreenOpened()
        router.close()
    }

    /**
     * Cities are ordered by descending priority. Any city missing a country id or country name is
     * dropped rather than shown.
     */
    private fun obtainTopCities(tourRequest: TourRequestPlainObject): Single<List<CityItem>> {
        return interactor.loadCities(tourRequest)
            .map { cities ->
                cities.sortedByDescending { it.priority }.mapNotNull { city ->
                    if (city.countryId != null && city.countryName != null) {
                        CityItem(
                            cityId = city.id,
                            cityName = city.nameRu,
                            countryId = city.countryId,
                            countryName = city.countryName,
                            isRestricted = city.closed,
                            type = city.visaType
                        )
                    } else null
                }
            }
    }

    /**
     * Produces two views of the same country list. The first is the ten highest-priority countries
     * as top items. The second is every country sorted alphabetically by nameRu.
     */
    private fun obtainCountries(tourRequest: TourRequestPlainObject): Single<Pair<List<TopCountryItem>, List<CountryItem>>> {
        return interactor.loadCountries(tourRequest)
            .map { countries ->
                val top = countries.sortedByDescending { it.priority }
                    .subList(0, countries.size.coerceAtMost(10))
                    .map { country ->
                        TopCountryItem(
                            countryId = country.id,
                            countryName = country.nameRu,
                            code = country.imageUrl,
                            isPrimary = country.closed,
                            visaType = country.visaType
                        )
                    }

                // This full list is later filtered against the top list in onSearchCleared.
                val all = countries.sortedBy { it.nameRu }.map { country ->
                    CountryItem(
                        countryId = country.id,
                        countryName = country.nameRu,
                        isRestricted = country.closed,
                        type = country.visaType
                    )
                }

                // onSearchCleared joins this pair with the cities through then and destructures
                // the result into three lists.
                top to all
            }
    }

    // endregion


    // region search
    //------------------------------------------------------------------------------------------------------------------

    private fun onEmptyResults(query: String) = interactor
        .loadCountries(state.tourRequest)
        .map { it.subList(0, it.size.coerceAtMost(10)) }
        .retrySingleWhenConnected(networkListener)
        .flattenAsObservable { it }
        .map {
            // Unlike obtainCountries, this fallback takes the first ten countries in loader order
            // without sorting them by priority. The returned Disposable is added to
            // searchDisposables by the caller, so the next query cancels it.
            TopCountryItem(
                countryId = it.id,
                countryName = it.nameRu,
                code = it.imageUrl,
                isPrimary = it.closed,
                visaType = it.visaType
            )
        }
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { countries -> viewModel.showSearchEmpty(state.tourRequest.searchType, query, countries) }
        .subscribeBy(onError = { TravelLogger.logError(it) })

    //------------------------------------------------------------------------------------------------------------------
    // endregion
}
