/*
 * Singleton that pairs the consecutive-search empty view with the search multi view.
 */
package level.travel.presentation.components.features.checkout.similar_package

internal object ConsecutiveSearchState : SimilarViewTypes(
    emptyViewType = EmptyViewType.CONSECUTIVE_SEARCH,
    multiViewType = MultiViewType.SEARCH
)
