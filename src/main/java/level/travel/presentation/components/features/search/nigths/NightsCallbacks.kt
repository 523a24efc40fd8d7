/*
 * Contract through which the nights screen reports range edits and search taps.
 */
package level.travel.presentation.components.features.search.nigths

interface NightsCallbacks {
    fun onMinNightsChanged(value: Int)
    fun onMaxNightsChanged(value: Int)
    fun onSearchClick()
}
