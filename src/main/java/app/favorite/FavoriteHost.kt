/*
 * Default helpers that let a view owning a FavoriteButtonViewModel configure it and drive its
 * state.
 */
package app.favorite

import level.travel.presentation.components.favorite.FavoriteState

interface FavoriteHost {
    val viewModel: FavoriteButtonViewModel

    fun configure(init: (FavoriteButtonViewModel) -> Unit) {
        init.invoke(viewModel)
    }

    fun showLoading() {
        viewModel.setState(FavoriteState.LOADING)
    }

    fun showResult() {
        viewModel.setState(FavoriteState.RESULT)
    }

    fun applyFavoriteResult(isFavorite: Boolean) {
        // The flag is set before RESULT, so the click handler and status read the new value once
        // clicks are enabled.
        viewModel.setInWishList(isFavorite)
        viewModel.setState(FavoriteState.RESULT)
    }
}
