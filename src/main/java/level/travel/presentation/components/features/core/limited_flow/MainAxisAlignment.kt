package level.travel.presentation.components.features.core.limited_flow

import androidx.compose.foundation.layout.Arrangement

/**
 * Main axis alignment behaviour for flow.
 */
enum class MainAxisAlignment(internal val arrangement: Arrangement.Vertical) {

    /** Items are placed at the center of the main axis. */
    Center(Arrangement.Center),

    /** Items are placed at the start of the main axis. */
    Start(Arrangement.Top),

    /** Items are placed at the end of the main axis. */
    End(Arrangement.Bottom),

    /**
     * Each entry only carries the arrangement passed to it, which layout code reads through the
     * internal property.
     */
    SpaceEvenly(Arrangement.SpaceEvenly),

    /**
     * Items are placed with equal spacing between the column with no space before the first item and
     * no space after the last.
     */
    SpaceBetween(Arrangement.SpaceBetween),

    /**
     * Items are placed with equal spacing around the column and half the space before the first item
     * and after the last.
     */
    SpaceAround(Arrangement.SpaceAround)
}
