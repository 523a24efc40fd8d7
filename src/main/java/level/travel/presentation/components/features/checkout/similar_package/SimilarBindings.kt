/*
 * Data-binding adapters that let several views share one SimilarToursState value. The loading,
 * empty, multi and single adapters show their view only when the state is their own subtype. The
 * hiddenState adapter shows its container for every state except SimilarHiddenState. The empty and
 * multi adapters push the state into the view before showing it, so its texts and callbacks are
 * current when it appears.
 */
package level.travel.presentation.components.features.checkout.similar_package

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import level.travel.presentation.util.extensions.setViewEnabled

internal object SimilarBindings {
    @JvmStatic
    @BindingAdapter("loadingState")
    fun bindLoading(
        view: SimilarLoadingView,
        state: SimilarToursState
    ) {
        view.setViewEnabled(false)
        view.isVisible = state is SimilarLoadingState
    }

    @JvmStatic
    @BindingAdapter("hiddenState")
    fun bindHidden(
        view: ViewGroup,
        state: SimilarToursState
    ) {
        // This adapter passes true to setViewEnabled, while the four card adapters pass false.
        view.setViewEnabled(true)
        view.isVisible = state !is SimilarHiddenState
    }

    @JvmStatic
    @BindingAdapter("emptyState")
    fun bindEmpty(
        view: SimilarEmptyView,
        state: SimilarToursState
    ) {
        view.setViewEnabled(false)
        if (state is SimilarEmptyState) {
            view.update(state)
            view.isVisible = true
        } else view.isVisible = false
    }

    @JvmStatic
    @BindingAdapter("multiState")
    fun bindMultiple(
        view: SimilarResultMultipleView,
        state: SimilarToursState
    ) {
        view.setViewEnabled(false)
        if (state is SimilarMultipleState) {
            view.update(state)
            view.isVisible = true
        } else view.isVisible = false
    }

    @JvmStatic
    @BindingAdapter("singleState")
    fun bindSingle(
        view: SimilarResultSingleView,
        state: SimilarToursState
    ) {
        view.setViewEnabled(false)
        view.isVisible = state is SimilarSingleState
    }
}
