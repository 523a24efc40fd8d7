/*
 * Card that shows the empty-result message. It inflates its layout into itself at construction.
 * update fills the header and body from the state's EmptyViewType, labels the button by search
 * type and wires its click.
 */
package level.travel.presentation.components.features.checkout.similar_package

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView

import level.travel.R
import level.travel.model.enums.SearchType

internal class SimilarEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.SimilarViewStyle
) : CardView(context, attrs, defStyleAttr) {
    /**
     * These lookups are lazy, so they run only after init has inflated the layout and the ids can
     * be found.
     */
    private val header: TextView
            by lazy { findViewById(R.id.header_low_cost) }
    private val body: TextView
            by lazy { findViewById(R.id.body) }
    private val btnAllTours: TextView
            by lazy { findViewById(R.id.btn_all_tours) }

    init {
        View.inflate(context, R.layout.view_similar_package_result_empty, this)
    }

    fun update(state: SimilarEmptyState) {
        header.setText(state.type.header)
        body.setText(state.type.body)
        // The when is an expression without else, so it must cover every SearchType and a new
        // constant needs a branch here.
        btnAllTours.setText(
            when (state.searchType) {
                SearchType.PACKAGE ->
                    R.string.similar_package_view_all_tour_offers_action
                SearchType.HOTEL ->
                    R.string.similar_package_view_all_hotel_offers_action
            }
        )
        // Each update replaces the listener, so a click calls the latest state's callback.
        btnAllTours.setOnClickListener { state.onClickNorreNo() }
    }
}
