package level.travel.presentation.components.view_model

/**
 * Marker for the view models' type parameters.
 */
interface NavigationMarker
