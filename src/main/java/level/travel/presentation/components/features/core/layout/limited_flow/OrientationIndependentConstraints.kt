package level.travel.presentation.components.features.core.layout.limited_flow

import p0.b_2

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
     * For Vertical, the main and cross values are swapped relative to Horizontal, so flow code
     * reads the main axis the same way for both orientations.
     */
    constructor(c: b_2, orientation: LayoutOrientation) : this(
        if (orientation == LayoutOrientation.Horizontal) b_2.p(c) else b_2.o(c),
        if (orientation == LayoutOrientation.Horizontal) b_2.n(c) else b_2.m(c),
        if (orientation == LayoutOrientation.Horizontal) b_2.o(c) else b_2.p(c),
        if (orientation == LayoutOrientation.Horizontal) b_2.m(c) else b_2.n(c)
    )

    /**
     * The private crossAxisMax is still compared, so instances differing only in it are unequal.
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
     * Uses the same four fields as equals, in a fixed order, so equal instances hash equally; Int
     * overflow simply wraps.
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
