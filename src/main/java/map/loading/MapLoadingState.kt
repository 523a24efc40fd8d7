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
     * Read once at construction, so later changes of the source never change isFullScreen.
     */
    private val fullScreen = fullScreenMode()

    /**
     * The loading text is set once here and not refreshed afterwards.
     */
    private val loadingViewModel = ObservableFieldHolder().apply {
        valueObservable.set(resourceProvider.getString(R.string.tour_feed_map_loading_text))
    }
    private val loadingProgress = ObservableInt(0)

    fun getLoadingViewModel() = loadingViewModel

    fun getLoadingProgress() = loadingProgress

    fun isFullScreen() = fullScreen
}
