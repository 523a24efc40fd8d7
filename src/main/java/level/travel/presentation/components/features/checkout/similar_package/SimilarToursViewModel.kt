/*
 * Holds the current similar-tours state in one ObservableField that bindings watch, and each show
 * method swaps in a new state object. The init block and showInitialState both set the hidden
 * state. onClickNorreNo and onClickHotelOffer must be assigned before showEmptyView or showTours,
 * because those methods read these lateinit callbacks.
 */
package level.travel.presentation.components.features.checkout.similar_package

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import level.travel.model.dto.package_flights.SimilarTourDto
import level.travel.model.dto.package_flights.SimilarToursDto
import level.travel.model.enums.SearchType

class SimilarToursViewModel : BaseObservable() {
    // The hidden state is registered as a dependency of the field
    val state = ObservableField<SimilarToursState>(SimilarHiddenState as Observable)

    lateinit var onClickNorreNo: () -> Unit

    lateinit var onClickHotelOffer: (SimilarTourDto) -> Unit

    init {
        state.set(SimilarHiddenState)
    }

    fun showLoadingState() {
        state.set(SimilarLoadingState)
    }

    internal fun showEmptyView(searchType: SearchType, type: EmptyViewType) {
        state.set(SimilarEmptyState(type, searchType, onClickNorreNo))
    }

    /**
     * isLoading is the inverse of showSuccessState, so passing false shows the tours in their
     * loading form.
     */
    internal fun showTours(dto: SimilarToursDto, type: MultiViewType, showSuccessState: Boolean) {
        state.set(
            SimilarMultipleState(
                offers = dto.tours,
                norreNoCount = dto.norreNoCount,
                isLoading = !showSuccessState,
                onClickHotelPackage = onClickHotelOffer,
                onClickHotelPackages = onClickNorreNo,
                type = type,
            )
        )
    }

    /**
     * The error case is shown through SimilarSingleState rather than a separate error state.
     */
    fun showErrorState() {
        state.set(SimilarSingleState)
    }

    fun showInitialState() {
        state.set(SimilarHiddenState)
    }
}
