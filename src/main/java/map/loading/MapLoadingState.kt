/*
 * Holds observable state for map loading: a loader text, a progress count starting at 0, and a
 * full-screen flag.
 */
package map.loading

import androidx.databinding.ObservableInt
import level.travel.BooleanSource
import level.travel.R
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.view_model.ObservableFieldHolder

/**
 * Defines map loading behaviour
 */
class MapLoadingState(
    fullScreenMode: BooleanSource,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Read once at construction, so later changes to the source are not seen.
     */
    private val fullScreen = fullScreenMode.isEnabled()

    val loader = ObservableFieldHolder().apply {
        valueObservable.set(resourceProvider.getString(R.string.tour_feed_map_loading_text))
    }
    val progress = ObservableInt(0)

    fun isFullScreen() = fullScreen
}
