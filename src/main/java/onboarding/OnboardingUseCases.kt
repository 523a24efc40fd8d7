package onboarding

typealias OnboardingClosedUseCase = maps.MapUseCase
typealias OnboardingViewedUseCase = maps.MapMarkerUseCase
typealias OnboardingSessionUseCase = maps.MapCameraUseCase
