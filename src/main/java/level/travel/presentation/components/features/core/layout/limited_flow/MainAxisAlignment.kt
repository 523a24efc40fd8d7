package level.travel.presentation.components.features.core.layout.limited_flow

import androidx.compose.foundation.layout.Arrangement

/**
 * Main axis alignment behaviour for flow.
 */
enum class MainAxisAlignment(internal val arrangement: Arrangement.l_2) {

    /** Items are placed at the center of the main axis. */
    Center(Arrangement.a.b()),

    /** Items are placed at the start of the main axis. */
    Start(Arrangement.a.h()),

    /** Items are placed at the end of the main axis. */
    End(Arrangement.a.a()),

    /**
     * Each entry only carries the arrangement passed to it, which layout code reads through the
     * internal property.
     */
    SpaceEvenly(Arrangement.a.f()),

    /**
     * Items are placed with equal spacing between the column with no space before the first item and
     * no space after the last.
     */
    SpaceBetween(Arrangement.a.e()),

    /**
     * Items are placed with equal spacing around the column and half the space before the first item
     * and after the last.
     */
    SpaceAround(Arrangement.a.d())
}
