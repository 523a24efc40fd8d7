/*
 * List item that binds a ClientHeaderViewModel into a data-binding layout, loads the avatar URL
 * into the icon view through Coil with a circle crop, and wires two buttons to the edit-profile
 * and notifications callbacks. When the view detaches, the image request is disposed, so a
 * recycled view does not receive a late avatar from another bind.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.item

import android.view.View
import app.binding.CashbackItemBinding
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_feed.view_model.ClientHeaderViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class ClientProfileInfoItem(
    private val viewModel: ClientHeaderViewModel,
    private val onNotificationsClicked: () -> Unit,
    private val onEditProfileClicked: () -> Unit

) : AbstractBindableItem<CashbackItemBinding>() {

    /**
     * Read once at construction, so the item id stays fixed even if the view model's clientId
     * changes later.
     */
    private val clientId = viewModel.clientId

    override fun getItemId(): Long {
        return clientId.toLong()
    }

    override fun getViewType(): Int {
        return R.layout.cell_client_profile_info
    }

    override fun bindItem(viewHolder: BindingViewHolder<out CashbackItemBinding>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)
        // Applies the view model to the views at once instead of on the next frame, so they show
        // current values before the image request and listeners are set.
        viewHolder.binding.executePendingBindings()
        val view = viewHolder.binding.iconView
        coil.Coil.imageLoader(view.context)
            .enqueue(coil.request.ImageRequest.Builder(view.context).data(
                viewModel.avatarUrl
            ).target(view).transformations(coil.transform.CircleCropTransformation()).build())
        // The prev button opens profile editing and the next button opens notifications.
        viewHolder.binding.prevButton.setOnClickListener { this.onEditProfileClick(it) }
        viewHolder.binding.nextButton.setOnClickListener { this.onNotificationsClick(it) }
    }

    override fun onViewDetached(viewHolder: BindingViewHolder<out CashbackItemBinding>) {

        // Cancels any avatar request still in flight for this view.
        coil.util.CoilUtils.dispose(viewHolder.binding.iconView)
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }

    private fun onEditProfileClick(view: View) {
        onEditProfileClicked.invoke()
    }

    private fun onNotificationsClick(view: View) {
        onNotificationsClicked.invoke()
    }
}
