/*
 * Connects one row's swipe layout, its delete view and a shared swipe registry while the row is
 * bound. bind stores the views and the id, installs the swipe and click listeners, then registers
 * the layout under the id. updateSwipeState later opens or closes that id through the registry,
 * and unbind detaches only the views.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item

import android.view.View
import level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout
import level.travel.presentation.custom_views.swipe_layout.SwipeStateManager

class SwipeBinder {

    private var swipeLayout: SwipeRevealLayout? = null
    private var deleteButton: View? = null
    private var swipeRegistry: SwipeStateManager? = null
    private var itemId: String? = null

    fun bind(
        swipeRoot: SwipeRevealLayout,
        swipeRegistry: SwipeStateManager?,
        id: String,
        deleteButton: View,
        swipeListener: SwipeRevealLayout.SwipeListener,
        clickListener: () -> Unit
    ) {
        this.swipeLayout = swipeRoot
        this.swipeRegistry = swipeRegistry
        this.itemId = id
        this.deleteButton = deleteButton

        this.swipeLayout?.setSwipeListener(swipeListener)
        this.deleteButton?.setOnClickListener {
            // Delete only reacts while the item is swiped open
            if (swipeLayout?.isOpened == true) {
                clickListener.invoke()
            }
        }
        this.swipeRegistry?.register(swipeRoot, id)
    }

    /**
     * The registry and id are kept, so updateSwipeState after unbind still reaches the registry.
     */
    fun unbind() {
        swipeLayout = null
        deleteButton?.setOnClickListener(null)
        deleteButton = null
    }

    fun updateSwipeState(isOpen: Boolean) {
        // Before the first bind there is no id and the call returns; a null registry makes both
        // branches no-ops.
        val id = itemId ?: return
        if (isOpen) {
            swipeRegistry?.open(id)
        } else {
            swipeRegistry?.close(id)
        }
    }
}
