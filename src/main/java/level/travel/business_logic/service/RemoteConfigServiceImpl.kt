/*
 * Serves feature flags and JSON-encoded settings from Firebase Remote Config, parsing each JSON
 * value into a model object with the injected converter's Gson on every property read.
 * addConfigListener must run first, because it is the only place the config instance is assigned.
 * It then applies fetch settings, installs defaults, and fetches and activates, as one chained
 * sequence. Getters read whatever values are active at call time, so their results can change once
 * a fetch activates.
 */
package level.travel.business_logic.service

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import level.travel.JsonConverter
import level.travel.TravelLogger
import level.travel.model.remote_config.AdFoxMelroNixConfig
import level.travel.model.remote_config.Experiment
import level.travel.model.remote_config.ExperimentFavouritesAuth
import level.travel.model.remote_config.OnboardingAvailabilityConfig
import level.travel.model.remote_config.OnboardingToutBuyConfig
import level.travel.model.remote_config.UpdatesVersionConfig

class RemoteConfigServiceImpl(
    private val gson: JsonConverter,
) : RemoteConfigService {

    /**
     * Lateinit: reading any flag or property before addConfigListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseConfig: FirebaseRemoteConfig

    /**
     * Reads the survey_enabled key, which the defaults map sets to false.
     */
    override fun isRemoteConfigFetched(): Boolean = firebaseConfig.getBoolean("survey_enabled")

    override fun isFlagEnabled(): Boolean = firebaseConfig.getBoolean("survey_supplier_enabled")

    override val onboardingAvailabilityConfig: OnboardingAvailabilityConfig get() {
        // Firebase returns an empty string for a key with no value, for example before
        // setDefaultsAsync completes, so the same JSON as in the defaults map is supplied inline
        // as a fallback.
        val onboardingAvailabilityConfigString: String = firebaseConfig.getString("onboarding_availability").ifEmpty {
            "{ \"enabled\": true, \"position\": 2, \"repeat_close_days\": 30, \"repeat_show_sessions\": 20 }"
        }

        return gson.gson.fromJson(onboardingAvailabilityConfigString, OnboardingAvailabilityConfig::class.java)
    }

    override val onboardingToutBuyConfig: OnboardingToutBuyConfig get() {
        val onboardingToutBuyConfigString: String = firebaseConfig.getString("onboarding_tour_buy").ifEmpty {
            "{ \"enabled\": true, \"position\": 4 }"
        }

        return gson.gson.fromJson(onboardingToutBuyConfigString, OnboardingToutBuyConfig::class.java)
    }

    override val adFoxMelroNixConfig: AdFoxMelroNixConfig get() {
        val adFoxMelroNixConfigString: String = firebaseConfig.getString("ad_fox_tour_feed").ifEmpty {
            "{ \"enabled\": true, \"position\": 5 }"
        }

        return gson.gson.fromJson(adFoxMelroNixConfigString, AdFoxMelroNixConfig::class.java)
    }

    override val updatesVersionConfig: UpdatesVersionConfig get() {
        val updatesVersionConfigString: String = firebaseConfig.getString("updates_version").ifEmpty {
            "none"
        }

        return gson.gson.fromJson(updatesVersionConfigString, UpdatesVersionConfig::class.java)
    }

    override val experimentFavouritesAuth: ExperimentFavouritesAuth get() {
        val experimentFavouritesAuth: String = firebaseConfig.getString("experiment_favourites_auth").ifEmpty {
            "{\"variant\":\"default\",\"value\":\"without_auth\"}"
        }

        return gson.gson.fromJson(experimentFavouritesAuth, ExperimentFavouritesAuth::class.java)
    }

    /**
     * Experiment::class.java carries no type argument, so Gson builds a raw Experiment and the
     * cast to Experiment<String> is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val experiment: Experiment<String> get() {
        val experiment: String = firebaseConfig.getString("experiment_new_search").ifEmpty {
            "{\"variant\":\"default\",\"value\":\"old_search_old_components\"}"
        }

        return gson.gson.fromJson(experiment, Experiment::class.java) as Experiment<String>
    }

    override fun addConfigListener(app: FirebaseApp) {
        // Fetched values count as fresh for 3600 seconds (one hour), so a fetch within that window
        // is served from the cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(
                3600L
            )
            .build()

        val defaults = mapOf(
            Pair("survey_enabled", false),
            Pair("survey_supplier_enabled", false),
            Pair(
                "onboarding_availability",
                "{ \"enabled\": true, \"position\": 2, \"repeat_close_days\": 30, \"repeat_show_sessions\": 20 }"
            ),
            Pair("ad_fox_tour_feed", "{ \"enabled\": true, \"position\": 5 }"),
            Pair("onboarding_tour_buy", "{ \"enabled\": true, \"position\": 4 }"),
            Pair("updates_version", "none"),
            Pair(
                "experiment_favourites_auth",
                "{\"variant\":\"default\",\"value\":\"without_auth\"}"
            ),
            Pair(
                "experiment_new_search",
                "{\"variant\":\"default\",\"value\":\"old_search_old_components\"}"
            )
        )

        // Assigned before the async chain starts, so getters work at once but see only inline
        // fallbacks or defaults until activation completes.
        firebaseConfig = FirebaseRemoteConfig.getInstance(app)

        // onSuccessTask starts each step only after the previous one succeeds. Any failure skips
        // the remaining steps and reaches the completion listener, which only logs the outcome.
        firebaseConfig
            .setConfigSettingsAsync(configSettings)
            .onSuccessTask {
                firebaseConfig.setDefaultsAsync(defaults)
            }
            .onSuccessTask {
                firebaseConfig.fetchAndActivate()
            }.addOnCompleteListener {
                if (it.isSuccessful) {
                    TravelLogger.logVerbose("RemoteConfig activate successful")
                } else {
                    TravelLogger.logVerbose("RemoteConfig activate failed: ${it.exception}")
                }
            }
    }
}
