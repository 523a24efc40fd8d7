/*
 * Tells whether the full-screen overlay is shown (Active) or hidden (Inactive).
 */
package level.travel.presentation.components.features.core.fullscreen

enum class FullScreenState { Active, Inactive }
