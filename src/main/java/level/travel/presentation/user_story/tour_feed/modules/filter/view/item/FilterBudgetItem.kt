/*
 * Shows the budget filter row and reports a changed min/max price pair after typing pauses.
 * bindItem gives the PriceFilterRange to the binding. It then joins both price fields' text
 * streams and calls onBudgetChanged only when the parsed pair differs from the one held in
 * minPrice and maxPrice. unbind clears the subscription.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import android.annotation.SuppressLint
import app.binding.FilterBaseBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.PriceFilterRange
import app.text.watcher.textChanges

/**
 * Budget filter group. View model [PriceFilterRange].
 */
class FilterBudgetItem(
    private val viewModel: PriceFilterRange
) : AbstractBindableItem<FilterBaseBinding>() {

    // Fields

    lateinit var onBudgetChanged: ((Int?, Int?) -> Unit)

    @Suppress("MemberVisibilityCanPrivate")
    private val disposable = CompositeDisposable()

    /**
     * The last reported pair starts from the view model's values. A blank or non-numeric value, or
     * one beyond the Int range, becomes null.
     */
    private var minPrice: Int? = viewModel.selectedMin?.toIntOrNull()
    private var maxPrice: Int? = viewModel.selectedMax?.toIntOrNull()

    // region Android

    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_budget

    fun getLayoutId() = R.layout.item_tour_feed_filter_budget

    @SuppressLint("CheckResult")
    override fun bindItem(viewHolder: BindingViewHolder<out FilterBaseBinding>, position: Int) {
        viewHolder.binding.let {
            it.filterViewModel = viewModel
            it.executePendingBindings()
        }
        // Example: typing 1, 15, 150 within 3 seconds gives one emission, which is (150, null) if
        // the max field is empty.
        Observables.combineLatest(
            viewHolder.binding.minPrice.textChanges(),
            viewHolder.binding.maxPrice.textChanges()
        )
            // The first combined emission carries the initial field values
            .skip(1)
            .map { it.first.toString().toIntOrNull() to it.second.toString().toIntOrNull() }
            .debounce(3000L, TimeUnit.MILLISECONDS)
            .filter { it.first != minPrice || it.second != maxPrice }
            .doOnNext {
                minPrice = it.first
                maxPrice = it.second
                // onBudgetChanged is lateinit, so it must be assigned before this runs, or the
                // access throws.
                onBudgetChanged.invoke(minPrice, maxPrice)
            }
            .subscribe()
            .addTo(disposable)
    }

    override fun unbind(viewHolder: BindingViewHolder<out FilterBaseBinding>) {
        // Unlike dispose, clear keeps the container usable for the subscription made by the next
        // bind.
        disposable.clear()
    }

    // endregion Android

}
