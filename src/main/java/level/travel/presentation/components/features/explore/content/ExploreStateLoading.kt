/*
 * Singleton explore state meaning content is still loading; it carries no data.
 */
package level.travel.presentation.components.features.explore.content

object ExploreStateLoading : ExploreState()
