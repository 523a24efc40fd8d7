/*
 * Declares the callbacks a presenter uses to drive the order details screen: opening support or a
 * link, binding the view model, toggling refresh and showing tooltips.
 */
package app.binding2

import android.net.Uri
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel

interface OrderDetailsView {

    fun openSupport(type: SupportAction)

    fun bindViewModel(viewModel: OrderDetailsScreenViewModel)

    fun openUri(uri: Uri)

    fun showTooltipIfAttached(content: TooltipContent)

    fun setRefreshing(refreshing: Boolean)

    fun showTooltip(content: TooltipContent)
}
