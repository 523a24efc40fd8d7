/*
 * Search row of the wishlist feed, built on a duration view model and a shared card binding.
 * Binding sets the model, gives the swipe listener its position and lets SwipeBinder link the
 * swipe layout, the image view as the delete target and the registry. The stored isSelected then
 * sets the row open or closed through the registry. Card taps emit the model's link, and unbind
 * removes the swipe wiring and click subscriptions.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item

import android.net.Uri
import app.binding.WishlistCardBaseBinding
import io.reactivex.disposables.CompositeDisposable
import level.travel.R
import level.travel.presentation.custom_views.swipe_layout.SwipeStateManager
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel
import level.travel.presentation.util.extensions.subscribeClicks
import app.ui.list.BindingViewHolder

/**
 * The view model is passed straight to SwipeStateListener, so it must be a WishListItemBase and
 * shares the same isSelected flag.
 */
class WishListSearchItem(
    private val viewModel: WishListDurationItemViewModel,
    private val swipeRegistry: SwipeStateManager?,
    private val onDeleteClicked: (Int, Int) -> Unit,
    private val onItemClicked: (Uri) -> Unit,
    onSwipeStateChanged: (Int, Boolean) -> Unit
) : BaseWishListItem<WishlistCardBaseBinding>() {

    private val disposables = CompositeDisposable()
    private val swipeListener = SwipeStateListener(viewModel, onSwipeStateChanged)
    private val swipeBinder = SwipeBinder()

    override fun getViewType(): Int = R.layout.item_wish_list_search
    /**
     * id widened to Long. The same id is the registry key and the second argument to
     * onDeleteClicked.
     */
    override fun getItemId(): Long = viewModel.id.toLong()

    /**
     * Spans the full row: the span is the span count passed in.
     */
    override fun getItemSpanSize(position: Int): Int = position

    /**
     * Both the model and the registry change, so the open state survives the row being rebound.
     */
    override fun setSwipeOpen(isOpen: Boolean) {
        viewModel.isSelected = isOpen
        swipeBinder.updateSwipeState(isOpen)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out WishlistCardBaseBinding>, position: Int) =
        with(viewHolder.binding) {
            // The binding has its own viewModel, so the item's field needs the qualified name here
            // and below.
            setViewModel(this@WishListSearchItem.viewModel)
            swipeListener.setPosition(position)
            // With id 15 at position 2, the key is "15" and a tap on the opened image calls
            // onDeleteClicked(2, 15), using the position from this bind.
            swipeBinder.bind(
                swipeRoot = swipeLayout,
                swipeRegistry = swipeRegistry,
                id = this@WishListSearchItem.viewModel.id.toString(),
                deleteButton = imageView,
                swipeListener = swipeListener,
                clickListener = {
                    onDeleteClicked(position, this@WishListSearchItem.viewModel.id)
                }
            )

            // Placed after bind so this id is registered to the layout just bound before it is
            // opened or closed.
            swipeBinder.updateSwipeState(this@WishListSearchItem.viewModel.isSelected)

            cardView.subscribeClicks(disposables) { onItemClicked(this@WishListSearchItem.viewModel.linkUri) }
        }

    override fun unbind(viewHolder: BindingViewHolder<out WishlistCardBaseBinding>) {
        swipeBinder.unbind()
        // Without this, each rebind would keep an extra card click subscription alive.
        disposables.clear()
    }
}
