/*
 * A hotel card row backed by a MelroNixCellViewModel. When the view model asks for images, it
 * requests them through downloadImages with the hotel id and this item, and applies only the first
 * result that arrives. Each bind rewires the wish toggle so that it reports the row's current
 * position to onWishList or onUnWishList. Payload binds update only the wish icon state, without a
 * full rebind. The stable item id comes from the hotel id.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.MelroNixCellBinding
import app.favorite.PrimaryIconResource
import app.favorite.SecondaryIconResource
import level.travel.R
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelImageDto
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class TourCellItem(
    private val viewModel: MelroNixCellViewModel,
    private val downloadImages: (Int, TourCellItem, (List<HotelImageDto>) -> Unit) -> Unit,
    private val onWishList: (Int, GroupedHotelDto?) -> Unit,
    private val onUnWishList: (Int, Int) -> Unit,
) : AbstractBindableItem<MelroNixCellBinding>() {

    /**
     * Taken from hotelId, so the adapter keeps the same identity for a hotel card across list
     * updates.
     */
    private val itemId: Long = viewModel.hotelId.toLong()
    /**
     * Starts as true and turns false once images are applied. Any later callbacks delivering
     * images are then ignored for the life of this item.
     */
    private var pendingImageLoad: Boolean = true

    init {
        // Wired once at construction. The item passes itself along so that whoever calls
        // downloadImages can tell which card asked.
        viewModel.onLoadImages = {
            downloadImages(viewModel.hotelId, this@TourCellItem) { images ->
                if (pendingImageLoad) {
                    viewModel.updateImages(images)
                    pendingImageLoad = false
                }
            }
        }
    }

    override fun createViewHolder(itemView: View): BindingViewHolder<MelroNixCellBinding> = super.createViewHolder(itemView).also { h ->
        h.binding.itemView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out MelroNixCellBinding>, position: Int) {
        // Reassigned on every bind so the lambda captures the current adapter position. A value of
        // true sends the hotel DTO. A value of false sends the current image page only when it is
        // non-null; for example, page 2 gives onUnWishList(position, 2), and a null page sends
        // nothing.
        viewModel.onChangeWish = { isWish ->
            when (isWish) {
                true -> onWishList(position, viewModel.hotelDto)
                false -> viewModel.currentImagePage?.toInt()?.let { imagePageIndex ->
                    onUnWishList(position, imagePageIndex)
                }
            }
        }

        with(viewHolder.binding) {
            setModel(viewModel)
        }
    }

    /**
     * Each key found in the payload overwrites wishListState in turn, so the last one applied
     * wins. For example, a payload with IS_WISH_LOADING and WISH_LIST_ITEM_ID = 7 ends as
     * SecondaryIconResource(7).
     */
    override fun bindWithPayload(viewHolder: BindingViewHolder<out MelroNixCellBinding>, position: Int, payload: Bundle) {
        //fast change wish state
        with(viewModel.feedState.wishListState) {
            (payload.getSerializable("IS_WISH_LOADING") as? Boolean)?.let { isLoading ->
                value = PrimaryIconResource(value.getResourceId())
            }
            (payload.getSerializable("IS_WISH_ERROR") as? Boolean)?.let { isError ->
                value = SecondaryIconResource(value.getResourceId())
            }
            (payload.getSerializable("IS_WISH_RESULT") as? Boolean)?.let { isWish ->
                value = SecondaryIconResource(value.getResourceId())
            }
            (payload.getSerializable("WISH_LIST_ITEM_ID") as? Int)?.let { id ->
                value = SecondaryIconResource(id)
            }
        }
    }

    override fun getItemId(): Long = itemId

    override fun getItemSpanSize(position: Int): Int = position

    override fun getViewType(): Int = R.layout.item_tour_feed_tour

    override fun unbind(viewHolder: BindingViewHolder<out MelroNixCellBinding>) {
        super.unbind(viewHolder)

        // Disposes the card's composition when it is recycled, because the composition strategy
        // alone would keep it until the lifecycle is destroyed.
        viewHolder.binding.itemView.disposeComposition()
    }

    companion object
}
