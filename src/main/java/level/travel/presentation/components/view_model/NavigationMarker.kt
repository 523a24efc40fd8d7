package level.travel.presentation.components.view_model

/**
 * Sealed: implementations must sit in this module and package.
 */
internal sealed interface NavigationMarker
