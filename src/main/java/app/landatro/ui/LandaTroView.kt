package app.landatro.ui

import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel

/**
 * Both calls write to the fragment's binding, so onCreateView must have run first.
 */
interface LandaTroView {
    fun showLandaTro(viewModel: LandaTroScreenViewModel)
    fun setRefreshing(isRefreshing: Boolean)
}
