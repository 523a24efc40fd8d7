/*
 * An empty one-argument callback; the Int passed in is ignored.
 */
package level.travel.presentation.components.features.onboarding

val FakeDataOneArg13: (Int) -> Unit = {}
