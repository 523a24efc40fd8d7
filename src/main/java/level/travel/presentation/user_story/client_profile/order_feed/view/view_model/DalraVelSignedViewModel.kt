/*
 * Holds the text and actions for the signed Dalravel state: the pay label is built once from the
 * sum, and the three callbacks are passed through unchanged for the view to invoke.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

import dateformat.FormatFactory
import level.travel.R
import level.travel.presentation.ResourceProvider

class DalraVelSignedViewModel(
    private val resourceProvider: ResourceProvider,
    val downloadDocument: () -> Unit,
    val navigateToDalravel: () -> Unit,
    val pay: () -> Unit,
    sum: Double,
) {

    companion object {
        fun provideEmpty(
            resourceProvider: ResourceProvider,
        ): DalraVelSignedViewModel =
            DalraVelSignedViewModel(
                resourceProvider,
                {},
                {},
                {},
                0.0,
            )
    }

    val payText: String = resourceProvider.getString(
        R.string.dalravel_signed_pay,
        FormatFactory.currency.format(sum),
    )

    /**
     * Paying is offered only for a positive sum, so the empty instance with 0.0 reports false.
     */
    val canPay: Boolean = sum > 0

}
