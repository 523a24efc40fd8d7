package list

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [hide] once the list has been scrolled down by more than [threshold] pixels and [show] once
 * it has been scrolled back up by as much; each is called once per change of direction.
 */
abstract class HideShowScrollListener(private val threshold: Int = 20) : RecyclerView.OnScrollListener() {
    private var scrolled = 0
    private var visible = true

    abstract fun hide()

    abstract fun show()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if ((visible && dy > 0) || (!visible && dy < 0)) scrolled += dy
        if (visible && scrolled > threshold) {
            hide()
            visible = false
            scrolled = 0
        } else if (!visible && scrolled < -threshold) {
            show()
            visible = true
            scrolled = 0
        }
    }
}
