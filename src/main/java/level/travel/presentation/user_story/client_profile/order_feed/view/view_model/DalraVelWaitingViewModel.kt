/*
 * Builds the waiting-state title once, at construction, by putting the formatted sum into a string
 * resource, and exposes a refresh callback for the view.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

import dateformat.FormatFactory
import level.travel.R
import level.travel.presentation.ResourceProvider

class DalraVelWaitingViewModel(
    resourceProvider: ResourceProvider,
    sum: Double,
    val refreshDalravelCredit: () -> Unit,
) {

    companion object {
        /**
         * The empty instance uses sum 0.0 and a no-op refresh, so the title still resolves.
         */
        fun provideEmpty(
            resourceProvider: ResourceProvider,
        ): DalraVelWaitingViewModel =
            DalraVelWaitingViewModel(
                resourceProvider,
                0.0,
                {},
            )
    }

    val title: String = resourceProvider.getString(
        R.string.dalravel_waiting_title,
        FormatFactory.currency.format(sum),
    )

}
