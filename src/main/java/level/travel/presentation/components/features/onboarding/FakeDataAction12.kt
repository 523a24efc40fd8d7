/*
 * An empty no-argument callback; calling it has no effect at all.
 */
package level.travel.presentation.components.features.onboarding

val FakeDataAction12: () -> Unit = {}
