/*
 * Renders the wishlist feed and forwards lifecycle events and user input to the presenter, which
 * drives the screen back through the view interface. Bindings are created in onCreateView. The
 * filter adapters exist only after setupFilters, which needs a bound view model, so bindViewModel
 * must come first and any call that uses the adapters must come later. Country and sort picks
 * update the header text and then notify the presenter. A click on the sliding filter panel resets
 * the filters, and the empty-state stub's button opens the filter screen.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding.WishListFeedBinding
import app.binding.WishListFeedBindingBase
import level.travel.R
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter.WishListFeedPresenterContract
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.CountryFilter
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.SortOption
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel
import level.travel.presentation.util.extensions.createPopupAdapter
import level.travel.presentation.util.extensions.shareText

class WishListFeedFragment : BaseFragment(), WishListFeedView {
    /**
     * Must be assigned before onCreate, because onCreate calls it; the fragment never creates it.
     */
    lateinit var presenter: WishListFeedPresenterContract
    private lateinit var filterByCountryAdapter: ArrayAdapter<CountryFilter>
    private lateinit var sortByPriceAdapter: ArrayAdapter<SortOption>
    lateinit var binding : WishListFeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wish_list_feed, container, false)
        binding.swipeLayout.setColorSchemeResources(R.color.color_primary)
        binding.swipeLayout.setOnRefreshListener { onRefresh() }
        // The panel is clickable only while shown (see setFilterPanelVisible), so this reset fires
        // only then.
        binding.frameLayout.setOnClickListener(this::onResetClick)
        // The stub's content is bound when it inflates, so its button gets a listener only at that
        // point.
        binding.emptyStub.setOnInflateListener(this::onFilterStubInflated)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible again is forwarded; hiding triggers nothing here.
        if(!hidden) presenter.onViewHidden()
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
        // Also slides the filter panel out of view.
        setFilterPanelVisible(false)
    }

    override fun setupFilters() {
        // If no view model is bound, the adapters stay uninitialised, and later calls that use
        // them would throw.
        val model = binding.viewModel ?: return
        filterByCountryAdapter = binding.headerLayout.createPopupAdapter(callback = { _, position -> onCountrySelected(position) })
        filterByCountryAdapter.addAll(model.countries)
        sortByPriceAdapter = binding.listLayout.createPopupAdapter(callback = { _, position -> onSortSelected(position) })
        sortByPriceAdapter.addAll(model.sortTypes)
    }

    override fun bindViewModel(viewModel: WishListFeedScreenViewModel) {
        binding.setViewModel(viewModel)
    }

    override fun openUrl(uri: Uri) {
        shareText(uri.toString())
    }

    override fun removeCountryFilter(countryId: Int) {
        // Linear scan that removes only the first entry with the id. For example, entries with ids
        // [3, 7, 9] become [3, 9] after removing 7, and the title then shows the first entry's
        // name.
        for(i in 0 until filterByCountryAdapter.count) {
            val item = filterByCountryAdapter.getItem(i)
            if(item?.id == countryId) {
                filterByCountryAdapter.remove(item)
                break
            }
        }
        filterByCountryAdapter.getItem(0)?.let { binding.titleText.setText(it.name)}
    }

    override fun setFilterPanelVisible(isVisible: Boolean) {
        // Shown at offset 0. When hidden, the panel moves down by its own height, so a panel 240
        // px tall gets translationY 240.
        val targetTransY = if(isVisible) 0 else binding.frameLayout.height
        // Not clickable while hidden, so taps on it cannot trigger a reset.
        binding.frameLayout.isClickable = isVisible
        binding.frameLayout.animate()
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .translationY(targetTransY.toFloat())
                .start()
    }

    private fun onCountrySelected(position: Int) {
        // A null item at that position is ignored without notifying the presenter.
        val item = filterByCountryAdapter.getItem(position) ?: return
        binding.titleText.setText(item.name)
        presenter.selectCountry(item.id)
    }

    private fun onSortSelected(position: Int) {
        val item = sortByPriceAdapter.getItem(position) ?: return
        binding.subtitleText.setText(item.name)
        // The option's id is handed to the presenter as the sort type.
        presenter.selectSortType(item.id)
    }

    private fun onRefresh() = presenter.refreshFeed(showLoading = true, swipeRefresh = true)

    private fun onResetClick(view : View) {
        // Presenter state is reset first, then the country list and title.
        presenter.resetFilters()
        resetCountryFilter()
    }

    private fun resetCountryFilter() {
        // The first entry is never removed
        for(i in 1 until filterByCountryAdapter.count) {
            val item = filterByCountryAdapter.getItem(i)
            if(item?.id == id) {
                filterByCountryAdapter.remove(item)
                break
            }
        }
        // The title returns to the first entry's name if the list is not empty.
        filterByCountryAdapter.getItem(0)?.let { binding.titleText.setText(it.name)}
    }

    private fun onFilterStubInflated(stub: ViewStub, view: View) {
        // If the view has no binding, the button gets no listener.
        val stubBinding = DataBindingUtil.bind<WishListFeedBindingBase>(view) ?: return
        stubBinding.actionButton.setOnClickListener(this::onFilterButtonClick)
    }

    private fun onFilterButtonClick(v : View) = presenter.openFilterScreen()
}
