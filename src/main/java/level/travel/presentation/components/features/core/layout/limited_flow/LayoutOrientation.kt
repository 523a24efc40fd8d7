/*
 * Picks which Constraints dimension serves as the flow's main axis.
 */
package level.travel.presentation.components.features.core.layout.limited_flow

internal enum class LayoutOrientation {
    Horizontal,
    Vertical
}
