/*
 * Explore state for a failed load, carrying the error to show.
 */
package level.travel.presentation.components.features.explore.content

class ExploreStateFailure(
	val error: Throwable
) : ExploreState()
