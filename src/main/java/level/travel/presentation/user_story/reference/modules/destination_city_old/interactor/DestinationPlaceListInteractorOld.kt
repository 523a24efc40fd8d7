/*
 * Carries out the interactor by passing each load to the destination place API and each log to the
 * analytics tracker under the "SelectDestinationPlace" name. Every load subscribes on the IO
 * scheduler, so the API work starts off the caller's thread, and the caller picks where results
 * are observed. Searches share one disposable container, so a new search subscription replaces the
 * previous one. Country and city loads are not tracked there and run to completion.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.interactor

import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import level.travel.business_logic.facade.destination_place.DestinationPlaceApi
import level.travel.model.analytic_objects.select_destination_place.SelectDestinationPlaceAnalyticObject
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.TourRequestPlainObject
import analytics2.AnalyticsTracker
import io.reactivex.Single

internal class DestinationPlaceListInteractorOld(
	private val destinationPlaceFacade: DestinationPlaceApi,
	private val analyticsFacade: AnalyticsTracker
) : DestinationPlaceListInteractor {

	/**
	 * Holds at most the subscription of the latest search. It is cleared only when another search
	 * subscribes.
	 */
	private val disposables: CompositeDisposable = CompositeDisposable()

	override fun logScreenOpened() {
		analyticsFacade.logApplyButtonClick("SelectDestinationPlace")
	}

	override fun logScreenClosed() {
		analyticsFacade.logCancelButtonClick("SelectDestinationPlace")
	}

	override fun logScreenView(tourRequest: TourRequestPlainObject) {
		// Sends a "screen_view" event whose single parameter is an analytic object built from the
		// tour request.
		analyticsFacade.logEventWithParams(
			"screen_view",
			"SelectDestinationPlace" to SelectDestinationPlaceAnalyticObject(tourRequest)
		)
	}

	override fun loadCountries(tourRequest: TourRequestPlainObject): Single<List<CountryPlainObject>> {
		return destinationPlaceFacade.obtainCountries(tourRequest)
			.subscribeOn(Schedulers.io())
	}

	override fun loadCities(tourRequest: TourRequestPlainObject): Single<List<CityPlainObject>> {
		return destinationPlaceFacade.obtainDepartureCities(tourRequest)
			.subscribeOn(Schedulers.io())
	}

	override fun searchDestinationPlaces(tourRequest: TourRequestPlainObject, searchText: String): Single<List<DestinationPlace>> {
		return destinationPlaceFacade.obtainIncrementalDestinationPlaceList(tourRequest, searchText)
			.doOnSubscribe {
				// Only the latest search stays subscribed
				this.disposables.clear()
				this.disposables.add(it)
			}
			.subscribeOn(Schedulers.io())
	}
}
