/*
 * Stateless marker under which the hiddenState binding hides its container.
 */
package level.travel.presentation.components.features.checkout.similar_package

internal object SimilarHiddenState : SimilarToursState()
