package level.travel.presentation.components.features.explore.content

/**
 * Sealed: subclasses must stay in this module and package, so a when over them can be exhaustive.
 */
sealed class ExploreState
