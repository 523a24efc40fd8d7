package maps

import app.storage2.OnboardingAvailabilityStore
import onboarding_availability.OnboardingAvailabilityClosed
import onboarding_availability.OnboardingAvailabilitySession
import onboarding_availability.OnboardingAvailabilityViewed

// The explore view model's factory names the "availability" onboarding steps by these names.

/** The user closed the "availability" banner. */
class MapUseCase(store: OnboardingAvailabilityStore) : OnboardingAvailabilityClosed(store)

/** The "availability" banner was shown. */
class MapMarkerUseCase(store: OnboardingAvailabilityStore) : OnboardingAvailabilityViewed(store)

/** One more app session counted for the "availability" banner. */
class MapCameraUseCase(store: OnboardingAvailabilityStore) : OnboardingAvailabilitySession(store)
