/*
 * Card that lists similar offers. init inflates the layout and sets up a one-column grid
 * RecyclerView over CardItems. update sets the title and message from the state's MultiViewType.
 * It then wraps each offer in a SimilarTourViewModel and, while loading, pads the list with
 * RandomSimilarViewModel placeholders. Next it shows how many of norreNoCount are left beyond the
 * listed items. Finally it hands SimilarTourItem wrappers to the adapter. Each update rebuilds the
 * whole item list.
 */
package level.travel.presentation.components.features.checkout.similar_package

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.list.CardItems

import level.travel.R
import level.travel.presentation.components.SpacingItemDecoration

internal class SimilarResultMultipleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.SimilarViewStyle
) : CardView(context, attrs, defStyleAttr) {
    private val title: TextView
            by lazy { findViewById(R.id.title) }
    private val message: TextView
            by lazy { findViewById(R.id.message) }
    private val offersCount: TextView
            by lazy { findViewById(R.id.offers_count) }
    private val btnAllTours: TextView
            by lazy { findViewById(R.id.btn_all_tours) }
    private val recycler: RecyclerView
            by lazy { findViewById(R.id.recycler) }
    /**
     * spanCount 1 gives a single column; the same value feeds the layout manager below.
     */
    private val adapter: CardItems = CardItems(spanCount = 1)

    init {
        View.inflate(context, R.layout.view_similar_package_result_multiple, this)

        // The adapter is set right after inflation, since the lazy recycler lookup needs the
        // inflated layout.
        recycler.adapter = adapter

        // The adapter's span lookup is attached so item span sizes come from the CardItems items.
        val layoutManager = GridLayoutManager(
            context, adapter.spanCount, RecyclerView.VERTICAL, false
        ).also { it.spanSizeLookup = adapter.spanSizeLookup }
        recycler.layoutManager = layoutManager
        // Spacing is half_margin in pixels; the meaning of the two false flags is set by
        // SpacingItemDecoration.
        recycler.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.half_margin),
                false,
                false
            )
        )
        recycler.setHasFixedSize(true)
        // Item animations are off, so the full list replacement on each update is drawn without
        // change animations.
        recycler.itemAnimator = null
    }

    fun update(state: SimilarMultipleState) {
        title.setText(state.type.title)
        message.setText(state.type.message)

        val views = mutableListOf<SimilarViewModel>()
        // Each offer is captured in its own lambda, so a click reports the tapped offer to
        // onClickHotelPackage.
        for (toursDto in state.offers) {
            views.add(
                SimilarTourViewModel(
                    onClickHotelPackage = { state.onClickHotelPackage(toursDto) },
                    tour = toursDto,
                    resources = resources
                )
            )
        }
        // While loading, placeholder items fill the list up to three positions
        if (state.isLoading) {
            // Example: with one offer, index starts at 1 and two placeholders are added, for three
            // items. With three or more offers none are added.
            var index = views.size
            while (index < 3) {
                views.add(RandomSimilarViewModel(resources) { })
                index++
            }
        }
        // Placeholders count toward views.size. Example: norreNoCount 10 with one offer plus two
        // placeholders gives 7. Without loading, the same offer gives 9.
        val remainingCount = state.norreNoCount - views.size
        if (remainingCount > 0) {
            offersCount.text = resources.getQuantityString(
                R.plurals.similar_package_result_multi_tours_count, remainingCount, remainingCount
            )
            // INVISIBLE rather than GONE keeps the text's space, so the layout does not shift when
            // the count disappears.
            offersCount.visibility = View.VISIBLE
        } else offersCount.visibility = View.INVISIBLE

        adapter.update(
            views.map(::SimilarTourItem),
            true
        )
        // The listener is replaced on each update, so it calls the latest state's show-all
        // callback.
        btnAllTours.setOnClickListener { state.onClickHotelPackages() }
    }
}
