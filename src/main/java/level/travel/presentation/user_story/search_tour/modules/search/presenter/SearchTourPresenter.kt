/*
 * Drives the tour search screen by keeping the shared TourRequestHolder's request in step with the
 * stored request and the compact search form. For each request it resolves a cover image into both
 * the holder and CouponViewModel, and it routes a submitted search to explore, hotel details or
 * openMelroNix. The view is nullable, so every call to it goes through ?. and is skipped when
 * null. Each Rx subscription is added to one CompositeDisposable, which onViewDestroyed disposes.
 */
package level.travel.presentation.user_story.search_tour.modules.search.presenter

import android.net.Uri
import tour.search.TourSearchApi
import app.navigation.FragmentNavigator
import app.tour.TourRequestHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.retryWhenConnected
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkService
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher
import level.travel.business_logic.use_case.search.search.SearchSaveOperation
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourView
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourPresenterContract
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchTourPresenter(
  viewInput: SearchTourView,
  private val interactor: TourSearchApi,
  private val viewModel: CouponViewModel,
  private val router: FragmentNavigator,
  private val state: TourRequestHolder,
  private val networkListener: INetworkListener,
  private val refreshCoupons: CouponFetcher,
  private val trigger: TriggerDispatcher,
  private val searchSave: SearchSaveOperation,
  private val externalScope: CoroutineScope,
) : SearchTourPresenterContract {

  companion object {
    private const val DEFAULT_IMAGE = "android.resource://level.travel/drawable/2131230912"
  }

  internal lateinit var destinationPlaceService: DestinationPlaceNetworkService

  private val view by weakReference(viewInput)

  /**
   * After dispose(), RxJava disposes anything added here at once, so subscriptions started after
   * onViewDestroyed never run.
   */
  private val disposables = CompositeDisposable()

  /**
   * Fetches the country's images and retries when the network reconnects. On the main thread it
   * writes the chosen URL into both the holder and the view model, then saves the whole request.
   * After a 500 ms pause it stops the video, and any error is only logged.
   */
  private fun loadCountryImage(countryId: Int) {
    interactor
      .getPlaceImages(countryId)
      .retryWhenConnected(networkListener)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        // When the country has no 800x620 image, the bundled default drawable is used instead.
        val url = it.x800x620 ?: DEFAULT_IMAGE
        state.tourRequest.imageUrl = url
        viewModel.imageUrl = url
      }
      .flatMapCompletable {
        // This saves the holder's request after imageUrl is set, so the stored copy carries the
        // image.
        interactor.saveTourRequest(state.tourRequest)
      }
      .delay(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .doOnComplete {
        view?.setVideoPlaying(false)
      }
      .subscribeByError { TravelLogger.recordException(it) }
      .addTo(disposables)
  }

  /**
   * Unlike loadCountryImage, this changes only memory and does not save the request.
   */
  private fun setDefaultImage() {
    state.tourRequest.imageUrl = DEFAULT_IMAGE
    viewModel.imageUrl = DEFAULT_IMAGE
  }

  private fun openSearchResults() {
    interactor.trackSearchEnd()
    // Branch order decides the target: a request with both a metaregion link and a hotel id opens
    // explore, never hotel details.
    when {
      state.tourRequest.destinationMetaregionLink != null -> {
        val uri = Uri.parse(state.tourRequest.destinationMetaregionLink)
        router.openExplore(uri)
      }
      state.tourRequest.destinationHotelId != null -> {
        router.openHotelDetails(state.tourRequest)
      }
      else -> router.openMelroNix(state.tourRequest)
    }
  }

  override fun onViewReady() {
    view?.setupWithViewModel(viewModel)
    interactor.trackSearchStart()
  }

  override fun onViewDestroyed() {
    disposables.dispose()
  }

  override fun bindViewModel(compactSearchViewModel: SearchSubjectsViewModel) {
    compactSearchViewModel.tourRequestSubject
      .skipWhile {
        networkListener.state.isDisconnected()
      }
      .doOnNext {
        // The save runs in the external scope and is not awaited, so navigation below happens
        // right away.
        externalScope.launch {
          searchSave(it)
        }
        openSearchResults()
      }
      .subscribeBy(onError = { TravelLogger.recordException(it) })
      .addTo(disposables)

    compactSearchViewModel.selectedTourRequestSubject
      .doOnNext {
        // The holder gets a copy, not the emitted object itself.
        state.tourRequest = TourRequestFactory.copy(it)
        // The let block returns Unit, which is not null, so the elvis branch runs only when
        // destinationCountryId is null.
        it.destinationCountryId?.toInt()?.let { countryId ->
          loadCountryImage(countryId)
        } ?: setDefaultImage()
      }
      .flatMapCompletable {
        // This saves the emitted request, not the copy held in state.
        interactor.saveTourRequest(it)
      }
      .subscribe()
      .addTo(disposables)
  }

  override suspend fun loadTours() {
    // Tour loading here only refreshes coupons, suspending until fetchCoupons returns.
    refreshCoupons.fetchCoupons()
  }

  /**
   * Unlike initialize, this also resolves the cover image and, when no country is set, starts the
   * video over the default image.
   */
  override fun refreshData() {
    interactor.observeTourRequests()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        state.tourRequest = it
        val countryId = state.tourRequest.destinationCountryId
        if (countryId == null) {
          setDefaultImage()
          view?.setVideoPlaying(true)
        } else {
          loadCountryImage(countryId)
        }

        view?.openCompactSearch(it)
      }
      .subscribe()
      .addTo(disposables)
  }

  override fun initialize() {
    interactor.observeTourRequests()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        state.tourRequest = it
        // The stored request is applied without loading any image.
        view?.openCompactSearch(it)
      }
      .subscribe()
      .addTo(disposables)
  }
}
