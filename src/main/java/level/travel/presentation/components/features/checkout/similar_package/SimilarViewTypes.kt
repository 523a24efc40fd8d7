/*
 * Sealed base that pairs one EmptyViewType with one MultiViewType.
 */
package level.travel.presentation.components.features.checkout.similar_package

internal sealed class SimilarViewTypes(
    val emptyViewType: EmptyViewType,
    val multiViewType: MultiViewType,
)
