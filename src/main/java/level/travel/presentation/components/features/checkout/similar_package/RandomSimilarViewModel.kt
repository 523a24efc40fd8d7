/*
 * Builds a placeholder list entry for the loading phase: it reports isLoading as true, fills its
 * three texts from RandomTextObservable sources and leaves the label empty.
 */
package level.travel.presentation.components.features.checkout.similar_package

import android.content.res.Resources

import androidx.databinding.ObservableField

import level.travel.presentation.components.observable.RandomTextObservable
import level.travel.presentation.components.text.random.RandomText
import level.travel.presentation.components.text.random.TourInfoText

/**
 * SimilarResultMultipleView adds these with an empty click handler to pad the list while loading.
 */
internal class RandomSimilarViewModel(
    resources: Resources,
    onClickHotelPackage: () -> Unit
) : SimilarViewModel(onClickHotelPackage) {
    override val isLoading: Boolean = true
    /**
     * Overriding the ObservableField<String> members with RandomTextObservable requires it to be a
     * subtype of ObservableField<String>.
     */
    override val primaryText: RandomTextObservable =
        RandomTextObservable(RandomText.createMedium())
    override val secondaryText: RandomTextObservable =
        RandomTextObservable(RandomText.createLong())
    override val tertiaryText: RandomTextObservable =
        RandomTextObservable(TourInfoText(resources))
    override val label: ObservableField<String> =
        ObservableField("")
}
