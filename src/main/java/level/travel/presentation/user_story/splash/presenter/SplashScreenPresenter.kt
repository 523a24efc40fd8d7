/*
 * Waits for the session flow to emit true and, on each such emission, checks Google Pay, tracks
 * the screen and loads startup data in order. Once loading succeeds, it opens tour search on the
 * main thread. Subscriptions are collected in one container that lives as long as the flow.
 */
package level.travel.presentation.user_story.splash.presenter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx2.rxCompletable
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.splash.interactor.SplashInteractor
import level.travel.presentation.user_story.splash.view.SplashScreenView
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retryCompletableWhenConnected
import search.launcher.SearchTourRouter

class SplashScreenPresenter(
    private val interactor: SplashInteractor,
    private val networkListener: INetworkListener,
    private val router: SearchTourRouter,
    private val sessionProvider: SessionController
) : SplashScreenView {

    override suspend fun viewIsReady() {
        // Holds every subscription started below. It is disposed when the session flow completes,
        // which cancels any load still running.
        val disposables = CompositeDisposable()
        sessionProvider.activeFlow.filter { it }.onCompletion { disposables.dispose() }.collect { active ->
            interactor.checkGooglePay()

            interactor.trackSplashScreen()

            val citiesCompletable = interactor.loadCities()
            val isFirstLaunch = interactor.isFirstLaunch()
            // Client departure is prepared only on first launch. Otherwise an already-complete
            // Completable keeps the chain's shape the same.
            val clientDeparture = if (isFirstLaunch) {
                rxCompletable { interactor.prepareClientDeparture() }
            } else {
                Completable.complete()
            }
            val policiesCompletable = interactor.loadUserPolicies()

            // concatArray runs the loads one after another, so policies load only after cities and
            // departure finish. retryCompletableWhenConnected wraps the whole chain.
            val retryWhenConnected = Completable.concatArray(
                citiesCompletable,
                clientDeparture,
                policiesCompletable
            ).retryCompletableWhenConnected(networkListener)

            // Navigation happens on the main thread only after all three loads complete. Any error
            // is passed to TravelLogger instead.
            disposables.add(retryWhenConnected
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { router.openSearchTour() }
                .subscribeByError { TravelLogger.recordException(it) })
        }
    }
}
