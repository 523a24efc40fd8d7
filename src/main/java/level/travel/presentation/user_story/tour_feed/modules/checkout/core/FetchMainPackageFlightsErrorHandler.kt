/*
 * Puts the error into viewModel.flightsState as ResultState.Failure, but only for a handler
 * created with isFirst true; otherwise the error is ignored.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.result.ResultState

internal class FetchMainPackageFlightsErrorHandler(
    private val isFirst: Boolean,
    private val viewModel: CheckoutViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        if (isFirst) {
            viewModel.flightsState.value = ResultState.Failure(e)
        }
    }
}
