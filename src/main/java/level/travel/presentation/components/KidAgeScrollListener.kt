package level.travel.presentation.components

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the age nearest the middle of the list marked as selected while it scrolls.
 */
class KidAgeScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        CenterHelper.findCenteredPosition(recyclerView)
    }
}
