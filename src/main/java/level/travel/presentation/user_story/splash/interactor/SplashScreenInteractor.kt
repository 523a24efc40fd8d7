/*
 * Implements the splash interactor by delegating to city, tour-request, analytics, preference,
 * Google Pay and policy services. Departure preparation runs as a coroutine: it tries the
 * network's automatically detected departure, falls back to the cached city, then writes the
 * result into the loaded tour request. City loading and the Google Pay check subscribe on the Rx
 * IO scheduler, and Google Pay state is cached in preferences.
 */
package level.travel.presentation.user_story.splash.interactor

import android.annotation.SuppressLint

import googlepay.GooglePayFacade

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

import analytics2.AnalyticsTracker

import app.gateway.PreferenceStore
import app.gateway.UserPolicySource

import level.travel.TravelLogger
import level.travel.business_logic.facade.city.CityFacadeApi
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi
import level.travel.business_logic.mapper.CityLocalDepartureMapper
import level.travel.business_logic.mapper.SearchDepartureLocalMapper
import level.travel.model.dto.LocalDepartureDto

/**
 * Interactor of splash screen.
 *
 * @property cityFacade Service of cities.
 * @property tourRequestFacade Service of tour request.
 * @property analyticsFacade Tracker of user interactions with the application.
 * @property cacheFacade Service of caching user data.
 * @property googlePayFacade Service of Google Pay.
 * @property userPoliciesFacade Service of user policies.
 */
class SplashScreenInteractor(
    private val cityFacade: CityFacadeApi,
    private val tourRequestFacade: TourRequestFacadeApi,
    private val analyticsFacade: AnalyticsTracker,
    private val cacheFacade: PreferenceStore,
    private val googlePayFacade: GooglePayFacade,
    private val userPoliciesFacade: UserPolicySource
) : SplashInteractor {

    override suspend fun prepareClientDeparture() = coroutineScope {
        // Network detection wins, then the cached city; if both give null, nothing is saved and
        // the function just returns.
        val departure = obtainNewClientDeparture() ?: obtainOldClientDeparture() ?: return@coroutineScope
        saveDepartureCity(departure)
    }

    private suspend fun obtainNewClientDeparture(): LocalDepartureDto? {
        return try {
            // Forces a network reload and takes the first departure flagged as detected; a null
            // flag counts as not detected.
            val dtoDeparture = cityFacade
                .loadClientDepartures(forceFromNetwork = true)
                .departures
                .firstOrNull { it.isAutomaticallyDetected ?: false }

            dtoDeparture?.let { SearchDepartureLocalMapper.toLocalDeparture(it) }
        } catch (throwable: Throwable) {
            TravelLogger.recordException(throwable)
            null
        }
    }

    private suspend fun obtainOldClientDeparture(): LocalDepartureDto? {
        // Errors become an empty Maybe, so a failure and an absent city both yield null.
        val currentCity = cityFacade.getCities()
            .toMaybe()
            .onErrorResumeNext(Maybe.empty())
            .awaitSingleOrNull()
            ?: return null

        return CityLocalDepartureMapper.toLocalDeparture(currentCity)
    }

    private suspend fun saveDepartureCity(localDeparture: LocalDepartureDto) {
        // The tour request is loaded first because saving needs its id; each await throws if its
        // Rx call fails, so the error reaches the caller.
        val tourRequest = tourRequestFacade
            .loadTourRequests()
            .await()

        tourRequestFacade.saveClientDeparture(tourRequest.id, localDeparture)
            .await()
    }

    override fun loadUserPolicies() = userPoliciesFacade.observePolicies()

    override fun trackSplashScreen() {
        analyticsFacade.logScreenView("Splash")
    }

    override fun loadCities(): Completable {
        return cityFacade.obtainCityDepartureList()
            .subscribeOn(Schedulers.io())
    }

    override fun isFirstLaunch(): Boolean {
        // A missing key reads as true, so a fresh install counts as a first launch; this class
        // never writes the flag.
        return cacheFacade.getBoolean(key = FIRST_LAUNCH, defaultValue = true)
    }

    /**
     * The returned Disposable is dropped, so the stream runs until it completes or errors, and
     * each emitted value overwrites the cached flag.
     */
    @SuppressLint("CheckResult")
    override fun checkGooglePay() {
        googlePayFacade.observeGooglePayEnabled()
            .doOnNext {
                TravelLogger.logVerbose("Google Pay enabled: $it", tag = "GooglePay")
                cacheFacade.putValue(GOOGLE_PAY_ENABLED, it)
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = TravelLogger::recordException)
    }

    companion object {
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"
        private const val GOOGLE_PAY_ENABLED = "GOOGLE_PAY_ENABLED"
    }

}
