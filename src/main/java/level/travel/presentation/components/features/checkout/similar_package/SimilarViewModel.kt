/*
 * Common shape for real and placeholder list entries. It exposes a loading flag, three observable
 * texts, a label and a click callback, which SimilarTourItem sets on the item layout's binding.
 */
package level.travel.presentation.components.features.checkout.similar_package

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

internal abstract class SimilarViewModel(
    val onClickHotelPackage: () -> Unit
) : BaseObservable() {
    abstract val isLoading: Boolean
    abstract val primaryText: ObservableField<String>
    abstract val secondaryText: ObservableField<String>
    abstract val tertiaryText: ObservableField<String>
    abstract val label: ObservableField<String>
}
