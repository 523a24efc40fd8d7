/*
 * Sealed root for the similar-tours section's states, observable through data binding.
 */
package level.travel.presentation.components.features.checkout.similar_package

import androidx.databinding.BaseObservable

sealed class SimilarToursState : BaseObservable()
