/*
 * State for the case with no similar tours. It carries the text variant, the search type that
 * picks the button label, and the button callback.
 */
package level.travel.presentation.components.features.checkout.similar_package

import level.travel.model.enums.SearchType

internal data class SimilarEmptyState(
    val type: EmptyViewType,
    val searchType: SearchType,
    val onClickNorreNo: () -> Unit
) : SimilarToursState() {
    override fun toString(): String =
        "ResultEmpty(type=$type, searchType=$searchType, onClickNorreNo=$onClickNorreNo)"
}
