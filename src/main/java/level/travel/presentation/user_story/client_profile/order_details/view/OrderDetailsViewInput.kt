/*
 * Lists what the order details presenter can ask of its screen: bind one screen model, toggle
 * refreshing, open a link or a support channel, and show a tooltip in one of two ways.
 */
package level.travel.presentation.user_story.client_profile.order_details.view

import android.net.Uri
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel

/**
 * What the order details presenter asks of its screen.
 */
interface OrderDetailsViewInput {
    fun bindViewModel(viewModel: OrderDetailsScreenViewModel)

    fun setRefreshing(refreshing: Boolean)

    fun openUri(uri: Uri)

    fun openSupport(type: SupportAction)

    fun showTooltip(content: TooltipContent)

    fun showTooltipIfAttached(content: TooltipContent)
}
