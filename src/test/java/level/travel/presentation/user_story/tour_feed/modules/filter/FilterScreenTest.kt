/*
 * Drives TorlaVelPresenter against a local ApiServer. Each test enqueues a real search through
 * ExploreGraph, builds the presenter with a view and navigator that only record what they are
 * told, and waits until the first hotel count has loaded. The view inflates the real filter layout
 * when the presenter binds its view model, so the tests click bindings and adapter rows the way a
 * user would. Handed-back results reach the test through `shown`, and closes reach it through
 * `closed`. setUp points EndpointProvider at the server before the graph is built, and tearDown
 * undoes both steps.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.binding.FilterButtonBinding
import app.binding.FilterOptionBinding
import app.binding.FilterRatingBinding
import app.binding.RadioOptionsBinding
import app.binding.TorlaVelBinding
import app.di2.ExploreGraph
import app.di2.SearchGraph
import app.ui.list.CardItems
import environment.EndpointProvider
import java.util.Date
import level.travel.R
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.GroupedHotelsResponseDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.filter.interactor.TorlaVelInteractor
import level.travel.presentation.user_story.tour_feed.modules.filter.presentation.TorlaVelPresenter
import level.travel.presentation.user_story.tour_feed.modules.filter.presentation.TorlaVelState
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelView
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterFreeCancelItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterRestTypesItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterStarsItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import torlavel.TorlaVelNavigator

/**
 * The feed's filter screen over the API stand-in: its binding shows the hotel count of the
 * search, a ticked star row narrows it, the apply button hands the filter and its hotels back and
 * closes; recent filters apply at once, reset clears them, back closes without results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterScreenTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph
    private lateinit var binding: TorlaVelBinding
    /**
     * Shared by the presenter and the tests: open passes it to the presenter, and the tests
     * compare `hotelsResponse` by identity to tell that a reload has finished.
     */
    private val state = TorlaVelState()
    /**
     * Null until the presenter calls showResults; the back-button check depends on it staying
     * null.
     */
    private var shown: Pair<TorlaVelDto, GroupedHotelsResponseDto>? = null
    /**
     * Counts closeFilter calls across one test, so a second close on the same presenter makes it
     * 2.
     */
    private var closed = 0
    /**
     * Set in open; the recent-filters test calls it directly to fetch the hotels that go with a
     * recent filter.
     */
    private lateinit var interactor: TorlaVelInteractor
    /**
     * Copied from the request in open and passed back to requestMelroNix when recent filters are
     * built.
     */
    private var requestId = ""

    /**
     * `binding` is lateinit and is only assigned in bindViewModel, so every test uses it after
     * open() and relies on the presenter having bound its view model by then.
     */
    private val view = object : TorlaVelView {
        override val filter = TorlaVelDto()
        override fun showResults(filter: TorlaVelDto, response: GroupedHotelsResponseDto) { shown = filter to response }
        override fun bindViewModel(viewModel: TorlaVelScreenViewModel) {
            // Inflates into a detached FrameLayout with attachToParent false, so the layout gets
            // real layout params but never joins a window.
            binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.fragment_tour_feed_filter, FrameLayout(app), false)
            binding.filterViewModel = viewModel
        }
        override fun showTooltip(type: TooltipContent) = Unit
        override fun hideKeyboard() = Unit
    }

    /**
     * Only closing is counted; hotel-search navigation is ignored because no test reaches it.
     */
    private val router = object : TorlaVelNavigator {
        override fun closeFilter() { closed++ }
        override fun openSearchHotels(action: TorlaVelAction, filter: TorlaVelDto) = Unit
    }

    @Before
    fun setUp() {
        // The URL property is set before SearchGraph is created so the graph's network layer can
        // read the server address; tearDown clears it so later tests do not inherit it.
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
        graph.experiment()
    }

    @After
    fun tearDown() {
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /** The filter screen of a finished Moscow to Turkey search, as the feed opens it, with its first count loaded. */
    private fun search() = FlexibleTourRequestFactory.createRequest().apply {
        destinationCountryId = 2
        // One week ahead: 7 × 86,400,000 ms = 604,800,000 ms.
        flightDate = Date(System.currentTimeMillis() + 7 * 86_400_000L)
        // Inside apply the receiver is the request, so this sets the request's own requestId from
        // the enqueue answer; blockingGet waits for it.
        requestId = ExploreGraph(graph).searches().enqueue(this).blockingGet().requestId
    }

    /**
     * The order matters: the payload and request go in first, then the view is attached, and then
     * a status with progress 100f reports the search as finished. Only after that can the first
     * count load, which is what the closing wait checks.
     */
    private fun open(): Pair<TorlaVelPresenter, TorlaVelScreenViewModel> {
        val c = ExploreGraph(graph)
        val request = search()
        requestId = request.requestId
        // The resources come from the graph; the second dependency answers false to isEnabled and
        // throws UnsupportedOperationException on any other call.
        val viewModel = TorlaVelScreenViewModel(c.resources, partOf("isEnabled" to false))
        // The two log calls answer Unit, which partOf turns into a null return, as a void method
        // needs.
        interactor = TorlaVelInteractor(c.searches(), partOf("logBackButtonClick" to Unit, "logApplyButtonClick" to Unit), c.explore())
        val presenter = TorlaVelPresenter(view, state, interactor, viewModel, router, c.eventLogger)
        presenter.onAction(FilterMelroNix(TorlaVelPayload(0, null), request))
        presenter.attachView()
        presenter.onEnqueueStatus(MelroNixEnqueueDto(0, request.requestId, 100f, 1))
        assertTrue(StartDriver.idleUntil { state.hotelsResponse != null && viewModel.hotelsCount > 0 })
        return presenter to viewModel
    }

    /**
     * Depth-first: a ViewGroup contributes its children's texts in child order, and a leaf
     * contributes its text only if it is a TextView that is itself VISIBLE. The visibility of its
     * ancestors is not checked.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    /** The binding of the list row at [position], made and bound as the list does it. */
    private fun <T : ViewDataBinding> row(adapter: CardItems, position: Int): T {
        // A detached FrameLayout serves as the parent; the holder is never attached to a
        // RecyclerView.
        val holder = adapter.createViewHolder(FrameLayout(app), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // Pending bindings are executed so the row's views already show the model; `!!` fails fast
        // if the row layout is not a data-binding layout.
        return DataBindingUtil.getBinding<T>(holder.itemView)!!.apply { executePendingBindings() }
    }

    @Test
    fun aTickedStarNarrowsTheCountAndApplyHandsItBack() {
        val (_, viewModel) = open()
        binding.executePendingBindings()
        assertTrue(texts(binding.root).contains(viewModel.getHotelsCountText()))

        // The star rows come from the search's facets; ticking one reloads the count for it.
        val adapter = viewModel.itemAdapter
        // `first` throws NoSuchElementException if the search's facets produced no star row.
        val position = (0 until adapter.itemCount).first { adapter.getItem(it) is FilterStarsItem }
        val holder = adapter.createViewHolder(binding.filterList, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val row = DataBindingUtil.getBinding<FilterRatingBinding>(holder.itemView)!!
        val stars = row.model!!.id
        // Kept so the wait below can tell a new response from this one by reference.
        val before = state.hotelsResponse
        row.checkBox.performClick()
        // Also waits for loading to end, so the count text read below belongs to the new response.
        assertTrue(StartDriver.idleUntil { state.hotelsResponse !== before && !viewModel.loadingState.get() })
        binding.executePendingBindings()
        assertEquals(setOf(stars), viewModel.filterDto.stars)
        assertTrue(texts(binding.root).contains(viewModel.getHotelsCountText()))

        // This click applies the filter: it hands back the filter with its hotels and closes the
        // screen.
        binding.containerLayout.performClick()
        val (filter, response) = shown!!
        assertEquals(setOf(stars), filter.stars)
        assertTrue(response.hotels.isNotEmpty())
        // Every returned hotel must have exactly the ticked star value, so a server that ignored
        // the filter would fail here.
        assertTrue(response.hotels.all { it.hotel.stars == stars })
        assertEquals(1, closed)
    }

    @Test
    fun recentFiltersApplyAtOnceResetClearsThemAndBackClosesWithoutResults() {
        val (presenter, viewModel) = open()
        // Recent filters are a filter with the hotels found for it, as the feed keeps them.
        val stars = state.hotelsResponse!!.hotels.first().hotel.stars
        // The stars come from a hotel already in the results, so the recent filter cannot be
        // empty.
        val recent = TorlaVelDto().apply { pushStars(stars, true) }
        presenter.onRecentFilters(MelroNixRecentFiltersDto(recent, interactor.requestMelroNix(requestId, recent, 0, 25).blockingGet()))
        assertTrue(viewModel.filterState.hasFilters())
        // Submitting the recent filters hands them back and closes at once, without a separate
        // count reload.
        viewModel.filterState.onClickSubmit()
        assertEquals(setOf(stars), shown!!.first.stars)
        assertEquals(1, closed)

        // Reset (shown only while filters are active) drops the choice and the recent filters.
        shown = null
        // notifyChange makes the binding re-read the view model, so the button's visibility
        // reflects the star choice added here.
        viewModel.filterDto.pushStars(stars, true)
        viewModel.notifyChange()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.applyButton.visibility)
        binding.applyButton.performClick()
        assertTrue(viewModel.filterDto.stars.isEmpty())
        assertFalse(viewModel.filterState.hasFilters())

        // Back closes the screen and hands nothing back.
        binding.resetButton.performClick()
        assertNull(shown)
        // 2 because the submit above already closed the screen once.
        assertEquals(2, closed)
    }

    @Test
    fun aRestTypeWithoutRegionsIsDisabled() {
        val (_, viewModel) = open()
        // The search's regions carry no rest type, so each rest-type button is locked.
        val adapter = viewModel.itemAdapter
        // The rest-type row holds its own adapter of buttons; that inner adapter is walked row by
        // row.
        val types = row<FilterOptionBinding>(adapter, (0 until adapter.itemCount).first { adapter.getItem(it) is FilterRestTypesItem })
            .filterOptionModel.adapter
        assertTrue(types.itemCount > 0)
        for (position in 0 until types.itemCount) {
            val button = row<FilterButtonBinding>(types, position)
            // Both the model flag and the rendered enabled state are checked, so a binding that
            // ignored `locked` would fail.
            assertTrue(button.model!!.locked)
            assertFalse(button.button.isEnabled)
        }
    }

    @Test
    fun tappingTheCheckedFreeCancelRadioKeepsTheFilterCount() {
        val (_, viewModel) = open()
        viewModel.filterDto.pushStars(state.hotelsResponse!!.hotels.first().hotel.stars, true)
        val adapter = viewModel.itemAdapter
        val radios = row<RadioOptionsBinding>(adapter, (0 until adapter.itemCount).first { adapter.getItem(it) is FilterFreeCancelItem })
        // "All" is the initial free-cancel choice, so this click taps the radio that is already
        // checked.
        assertTrue(radios.radioButtonAll.isChecked)
        val before = state.hotelsResponse
        radios.radioButtonAll.performClick()
        // Even so, the click reloads the count, and the test waits for that reload before
        // applying.
        assertTrue(StartDriver.idleUntil { state.hotelsResponse !== before && !viewModel.loadingState.get() })

        // The feed shows the size of the filter handed back as its count of active filters.
        binding.executePendingBindings()
        binding.containerLayout.performClick()
        // Only the star choice counts; the free-cancel "all" choice adds nothing to the size.
        assertEquals(1, shown!!.first.size)
    }
}
