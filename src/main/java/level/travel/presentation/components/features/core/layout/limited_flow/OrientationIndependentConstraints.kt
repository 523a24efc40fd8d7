/*
 * Holds min and max bounds for a flow's main and cross axes, so layout code can read them without
 * checking the orientation; the secondary constructor maps Compose Constraints onto these axes.
 */
package level.travel.presentation.components.features.core.layout.limited_flow

import androidx.compose.ui.unit.Constraints

/**
 * Defines constraints for an axis independently of the flow orientation
 * (derives them from the given constraints and the orientation)
 */
internal class OrientationIndependentConstraints(
    val mainAxisMin: Int,
    val mainAxisMax: Int,
    val crossAxisMin: Int,
    private val crossAxisMax: Int
) {
    /**
     * Horizontal takes the main bounds from width and the cross bounds from height, and Vertical
     * does the reverse; e.g. width 0..300 and height 10..50 give main 0..300 and cross 10..50 when
     * Horizontal, and the two are swapped when Vertical.
     */
    constructor(c: Constraints, orientation: LayoutOrientation) : this(
        if (orientation == LayoutOrientation.Horizontal) c.minWidth else c.minHeight,
        if (orientation == LayoutOrientation.Horizontal) c.maxWidth else c.maxHeight,
        if (orientation == LayoutOrientation.Horizontal) c.minHeight else c.minWidth,
        if (orientation == LayoutOrientation.Horizontal) c.maxHeight else c.maxWidth
    )

    /**
     * Value equality over all four bounds, including the private crossAxisMax.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrientationIndependentConstraints) return false

        if (mainAxisMin != other.mainAxisMin) return false
        if (mainAxisMax != other.mainAxisMax) return false
        if (crossAxisMin != other.crossAxisMin) return false
        if (crossAxisMax != other.crossAxisMax) return false

        return true
    }

    /**
     * Folds the bounds in the same order as equals, with factor 31, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = mainAxisMin
        result = 31 * result + mainAxisMax
        result = 31 * result + crossAxisMin
        result = 31 * result + crossAxisMax
        return result
    }

    override fun toString(): String {
        return "OrientationIndependentConstraints(mainAxisMin=$mainAxisMin, mainAxisMax=$mainAxisMax, " +
                "crossAxisMin=$crossAxisMin, crossAxisMax=$crossAxisMax)"
    }
}
