/*
 * State for a list of similar offers. It holds the offers, the norreNoCount total, a loading flag
 * that adds placeholders, per-offer and show-all callbacks, and the text variant.
 */
package level.travel.presentation.components.features.checkout.similar_package

import level.travel.model.dto.package_flights.SimilarTourDto

internal data class SimilarMultipleState(
    val offers: List<SimilarTourDto>,
    val norreNoCount: Int,
    val isLoading: Boolean,
    val onClickHotelPackage: (SimilarTourDto) -> Unit,
    val onClickHotelPackages: () -> Unit,
    val type: MultiViewType
) : SimilarToursState() {
    override fun toString(): String =
        "ResultMultiple(offers=$offers, norreNoCount=$norreNoCount, isLoading=$isLoading, " +
            "onClickHotelPackage=$onClickHotelPackage, onClickHotelPackages=$onClickHotelPackages, type=$type)"
}
