/*
 * Groups four separate config objects, including AdFoxConfig, into one immutable holder.
 */
package level.travel.model.core

class FeedInjectedConfig(
    val poolConfig: PoolConfig,
    val onboardingAvailabilityConfig: OnboardingAvailabilityConfig,
    val adFoxConfig: AdFoxConfig,
    val onboardingTourBuyConfig: OnboardingTourBuyConfig
)
