/*
 * Data-binding model for a hotel's labels that merges a plain label list with two keyed feature
 * labels. visibleLabels lists the plain labels first, trimmed by labelLimit, and the feature
 * labels after them. shouldShowLabels also depends on hidden, and each update reports its changes
 * through notifyPropertyChanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import androidx.databinding.BaseObservable
import level.travel.model.dto.HotelLabelDto
import level.travel.presentation.util.delegate.observe as bindableProperty

class HotelLabelsViewModel(
    hidden: Boolean,
    private var labelLimit: Int?,
) : BaseObservable() {

    // 163 and 202 are data binding property ids
    var hidden: Boolean = hidden
        set(value) {
            field = value
            notifyPropertyChanged(202)
        }

    /**
     * Null values stay in the map under their keys; labelsFromMap drops them.
     */
    private var labelsByKey = mutableMapOf<String, HotelLabelDto?>()

    private val labelsFromMap: List<HotelLabelDto>
        get() = labelsByKey.values.filterNotNull()

    var labels: List<HotelLabelDto> by bindableProperty(listOf())

    lateinit var onClickTooltip: (HotelLabelDto) -> Unit

    val visibleLabels: List<HotelLabelDto>
        get() {
            // Feature labels always show, and the plain list gets whatever room the limit leaves.
            // With a limit of 3 and both feature labels set, take(1) keeps one plain label, giving
            // three labels in all. With no limit, every label shows.
            val list = labelLimit?.let { limit ->
                val count = limit - labelsFromMap.size
                labels.take(count)
            } ?: labels
            return list.plus(labelsFromMap)
        }

    val shouldShowLabels: Boolean
        get() = !hidden && (labelsFromMap.isNotEmpty() || labels.isNotEmpty())

    fun setFeatureLabels(
        dto: HotelLabelDto? = null,
        freeCancellationLabel: HotelLabelDto? = null,
        instantConfirmLabel: HotelLabelDto? = null,
    ) {
        // Each call overwrites both keys, so leaving an argument out clears that label.
        labelsByKey["FREE_CANCELLATION"] = freeCancellationLabel
        labelsByKey["INSTANT_CONFIRM"] = instantConfirmLabel
        notifyPropertyChanged(163)
        notifyPropertyChanged(202)
    }

    fun updateLabels(list: List<HotelLabelDto>?) {
        // A null list becomes empty, so shouldShowLabels then depends only on the feature labels
        // and hidden.
        labels = list ?: listOf()

        notifyPropertyChanged(163)
        notifyPropertyChanged(202)
    }

    companion object
}
