/*
 * Singleton that pairs the first-search empty view with the rotten multi view.
 */
package level.travel.presentation.components.features.checkout.similar_package

internal object FirstSearchState : SimilarViewTypes(EmptyViewType.FIRST_SEARCH, MultiViewType.ROTTEN)
