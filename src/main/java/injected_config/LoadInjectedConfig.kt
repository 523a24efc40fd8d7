/*
 * Reads the remote-config entries and the survey decision on each call and packs them into one
 * FeedInjectedConfig. Each banner's enabled flag and position are copied as they are, while the
 * survey's position is fixed here.
 */
package injected_config

import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.service.SurveyService
import level.travel.model.core.AdFoxConfig
import level.travel.model.core.FeedInjectedConfig
import level.travel.model.core.OnboardingAvailabilityConfig
import level.travel.model.core.OnboardingTourBuyConfig
import level.travel.model.core.PoolConfig

/**
 * Which banners the results feed inserts and where, from remote config: the survey, the
 * "availability" onboarding, the ad and the "how to buy a tour" banner.
 */
class LoadInjectedConfig(
    private val remoteConfigService: RemoteConfigService,
    private val surveyService: SurveyService,
) {
    /**
     * Nothing is cached, so every call reads the config and the survey service again.
     */
    operator fun invoke(): FeedInjectedConfig {
        val availability = remoteConfigService.onboardingAvailabilityConfig
        val adFox = remoteConfigService.adFoxMelroNixConfig
        val tourBuy = remoteConfigService.onboardingToutBuyConfig
        return FeedInjectedConfig(
            poolConfig = PoolConfig(surveyService.shouldShowSurvey(), SURVEY_POSITION),
            onboardingAvailabilityConfig = OnboardingAvailabilityConfig(availability.enabled, availability.position),
            adFoxConfig = AdFoxConfig(adFox.enabled, adFox.position),
            onboardingTourBuyConfig = OnboardingTourBuyConfig(tourBuy.enabled, tourBuy.position),
        )
    }

    private companion object {
        /**
         * Unlike the other banners, whose slots come from remote config, the survey's slot is set
         * in code.
         */
        const val SURVEY_POSITION = 4
    }
}
