/*
 * Exposes typed remote-configuration values and an experiment, plus checks for a flag and for
 * whether the config has been fetched. A FirebaseApp is passed to addConfigListener to attach the
 * listener.
 */
package level.travel.business_logic.service

import com.google.firebase.FirebaseApp
import level.travel.model.remote_config.AdFoxMelroNixConfig
import level.travel.model.remote_config.Experiment
import level.travel.model.remote_config.ExperimentFavouritesAuth
import level.travel.model.remote_config.OnboardingAvailabilityConfig
import level.travel.model.remote_config.OnboardingToutBuyConfig
import level.travel.model.remote_config.UpdatesVersionConfig

interface RemoteConfigService {

    val adFoxMelroNixConfig: AdFoxMelroNixConfig
    val updatesVersionConfig: UpdatesVersionConfig
    val onboardingAvailabilityConfig: OnboardingAvailabilityConfig
    val experiment: Experiment<String>
    val onboardingToutBuyConfig: OnboardingToutBuyConfig
    val experimentFavouritesAuth: ExperimentFavouritesAuth

    fun isFlagEnabled(): Boolean
    /**
     * Survey display is gated on this returning true, so a false result hides the survey whatever
     * the cached done flag says.
     */
    fun isRemoteConfigFetched(): Boolean
    fun addConfigListener(firebaseApp: FirebaseApp)
}
