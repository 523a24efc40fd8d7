package level.travel.presentation.user_story.splash.interactor

import io.reactivex.Completable

/**
 * Splash screen interactor.
 *
 */
interface SplashInteractor {

    /**
     * Prepare client departure.
     */
    suspend fun prepareClientDeparture()

    /**
     * Load info about user policies.
     */
    fun loadUserPolicies(): Completable

    /**
     * Track splash screen.
     */
    fun trackSplashScreen()

    /**
     * Load cities.
     */
    fun loadCities(): Completable

    /**
     * Get first launch of application or not.
     * @return [Boolean] - is this first launch?
     */
    fun isFirstLaunch(): Boolean

    /**
     * Get Google Pay state and cache it.
     */
    fun checkGooglePay()

}
