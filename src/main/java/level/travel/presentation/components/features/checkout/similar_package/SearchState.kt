/*
 * Singleton with the same consecutive-search empty view and search multi view pairing as
 * ConsecutiveSearchState.
 */
package level.travel.presentation.components.features.checkout.similar_package

internal object SearchState : SimilarViewTypes(
    emptyViewType = EmptyViewType.CONSECUTIVE_SEARCH,
    multiViewType = MultiViewType.SEARCH
)
