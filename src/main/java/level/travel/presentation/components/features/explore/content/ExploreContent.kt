/*
 * Renders the explore screen's tour search area. ExploreStateContent collects the screen's state
 * flows and crossfades between three layouts, chosen by the subtype of the current content state:
 * a loading layout, a lazy tour list and an error layout. A filter button fades in over the bottom
 * only while tours are shown. The screen also writes two caller-owned flags during composition,
 * the progress loader and the scroll-up button, and the tour list updates them again from its
 * load-more state and its scroll position. Each layout shows the sort selector, which writes the
 * choice into the shared sort flow before reporting it through onClickSortBy.
 */
package level.travel.presentation.components.features.explore.content

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ExploreComponents
import explore.factory.ExploreAlternativeFactory
import explore.factory.ExploreMonthsFactory
import explore.factory.ExploreOptionsFactory
import options.ExploreOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.business_logic.factory.fake.ExploreMetadataFixtures
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.core.button.FilterButton
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.components.features.explore.components.alternative.ExploreAlternative
import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState
import level.travel.presentation.components.features.explore.components.another.ExploreAnother
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.explore.components.header.ExploreHeader
import level.travel.presentation.components.features.explore.components.kits.ExploreKits
import level.travel.presentation.components.features.explore.components.kits.ExploreKitsState
import level.travel.presentation.components.features.explore.components.months.ExploreMonths
import level.travel.presentation.components.features.explore.components.months.ExploreMonthsState
import level.travel.presentation.components.features.skeleton.items.SkeletonMelroNixList
import level.travel.presentation.components.features.tour_feed.common.MelroNixSort
import level.travel.presentation.components.features.filter.TorlaVelRecent
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCellItem
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks2
import level.travel.presentation.components.features.tour_feed.feed.MelroNixEmpty
import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem
import level.travel.presentation.components.features.tour_feed.feed.OnboardingAvailabilityCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyFeedItem
import level.travel.presentation.components.features.tour_feed.load_more.MelroNixLoadMore
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Область контента экрана поиска туров с поиском.
 * @param tourRequest Параметры запроса на получение списка туров.
 * @param scrollUpState Состояние показа кнопки "Наверх".
 * @param progressLoaderState Состояние показа общего прогресс-индикатора.
 * @param contentStateFlow Поток с состоянием поиска. Смотрите [ExploreState]
 * @param filtersStateFlow Поток с фильтром состояния поиска. Смотрите [ExploreOptions]
 * @param itemCallback Обратные вызовы для элементов списка туров.
 * @param onLoadMore Обратный вызов для загрузки следующей страницы.
 * @param onClickFilters Обратный вызов для открытия раздела фильтров.
 * @param onClickSortBy Обратный вызов для выбора типа сортировки туров.
 * @param onClickRetry Обратный вызов для повторной попытки загрузить список туров при ошибке.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ExploreStateContent(
    tourRequest: TourRequestPlainObject,
    scrollUpState: MutableState<Boolean>,
    progressLoaderState: MutableState<Boolean>,
    contentStateFlow: StateFlow<ExploreState>,
    filtersStateFlow: StateFlow<ExploreOptions>,
    recentFiltersFlow: StateFlow<MelroNixRecentFiltersDto?>,
    metadataFlow: StateFlow<ExploreMetadataDto>,
    sortByFlow: MutableStateFlow<MelroNixSortType>,
    componentsFlow: StateFlow<ExploreComponents>,
    itemCallback: MelroNixCallbacks,
    onLoadMore: () -> Unit,
    onClickLink: (ExploreSectionType, String) -> Unit,
    onClickAnother: (ExploreAnotherState) -> Unit,
    onClickSortBy: (MelroNixSortType) -> Unit,
    onClickFilters: () -> Unit,
    onClickMap: () -> Unit,
    onClickRetry: () -> Unit,
) {
    // Each collectAsState subscribes while this composable stays in composition. A new value in
    // any of these flows therefore recomposes the whole function, including the flag writes below.
    val contentState by contentStateFlow.collectAsState()
    val components by componentsFlow.collectAsState()
    val metadata by metadataFlow.collectAsState()
    // The component blocks are read from the latest components snapshot. Any of them may be null,
    // and the layouts then leave that block out.
    val monthsState = components.months
    val kitState = components.kits
    val alternativeState = components.alternative
    val anotherCountriesState = components.anotherCountries
    val anotherRegionsState = components.anotherRegions
    val recentFilterState by recentFiltersFlow.collectAsState()

    // The flags are assigned directly in composition rather than in an effect, so they are
    // rewritten on every recomposition of this function. Loading forces both the loader and the
    // scroll-up flag on. Any other state turns the loader off, and the list's LaunchedEffect may
    // then turn it back on while a further page loads.
    if (contentState is ExploreStateLoading) {
        progressLoaderState.value = true
        scrollUpState.value = true
    } else {
        progressLoaderState.value = false
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Crossfade animates whenever the new state is unequal to the previous one. States that
        // are none of the three handled subtypes render nothing.
        Crossfade(targetState = contentState) { state ->
            when (state) {
                is ExploreStateLoading -> ExploreContentStateLoading(
                    monthsState = monthsState,
                    metadata = metadata,
                    kitState = kitState,
                    sortByFlow = sortByFlow,
                    onClickSortBy = onClickSortBy,
                    onClickLink = onClickLink
                )

                is ExploreStateContent -> ExploreStateContentTours(
                    state,
                    tourRequest,
                    metadata,
                    monthsState,
                    kitState,
                    anotherCountriesState,
                    anotherRegionsState,
                    recentFilterState,
                    progressLoaderState,
                    scrollUpState,
                    sortByFlow,
                    alternativeState,
                    itemCallback,
                    onLoadMore,
                    onClickSortBy,
                    onClickLink,
                    onClickAnother,
                )

                is ExploreStateFailure -> ExploreContentStateError(
                    state,
                    sortByFlow,
                    onClickSortBy,
                    onClickRetry
                )

                else -> Unit
            }
        }
        // The filter button is drawn on top of the crossfade, aligned to the bottom with 32 dp
        // clearance. It appears only for the content state, so it is absent while loading and on
        // error.
        AnimatedVisibility(
            visible = contentState is ExploreStateContent,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp)
        ) {
            ExploreButtonBar(
                filtersStateFlow = filtersStateFlow,
                onClickFilters = onClickFilters,
            )
        }
    }
}

/**
 * Область контента со списком полученных туров.
 * @param state Состояние поиска туров.
 * @param tourRequest Параметры запроса на получение списка туров.
 * @param monthsState Состояние блока с месяцами.
 * @param kitState Состояние блока комплектов туров.
 * @param anotherCountriesState Состояние блока с ссылками на другие страны.
 * @param anotherRegionsState Состояние блока с ссылками на другие регионы.
 * @param recentFilters Состояние блока с ссылками на недавно использованные фильтры.
 * @param scrollUpState Состояние показа кнопки "Наверх".
 * @param progressLoaderState Состояние прогресс-индикатора
 * @param itemCallback Обратные вызовы для элементов списка туров.
 * @param onLoadMore Обратный вызов для загрузки следующей страницы.
 * @param onClickSortBy Обратный вызов для выбора типа сортировки туров.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ExploreStateContentTours(
    state: ExploreStateContent,
    tourRequest: TourRequestPlainObject,
    metadata: ExploreMetadataDto,
    monthsState: ExploreMonthsState?,
    kitState: ExploreKitsState?,
    anotherCountriesState: ExploreAnotherState?,
    anotherRegionsState: ExploreAnotherState?,
    recentFilters: MelroNixRecentFiltersDto?,
    progressLoaderState: MutableState<Boolean>,
    scrollUpState: MutableState<Boolean>,
    sortByFlow: MutableStateFlow<MelroNixSortType>,
    alternativeState: NearestDepartureState?,
    itemCallback: MelroNixCallbacks,
    onLoadMore: () -> Unit,
    onClickSortBy: (MelroNixSortType) -> Unit,
    onClickLink: (ExploreSectionType, String) -> Unit,
    onClickAnother: (ExploreAnotherState) -> Unit,
) {
    // Items come from a flow inside the content state, and hasMore is read as a Compose state.
    // Appending a page or running out of pages therefore recomposes the list without a new
    // ExploreState.
    val sortBy by sortByFlow.collectAsState()
    val items by state.items.collectAsState()
    val canLoadMore by state.hasMore
    val loadingMoreState = state.loadMore
    // Keyed on the current loading flag, the effect restarts each time the flag flips and mirrors
    // it into the shared loader. For example, the loader is true while page two is fetched and
    // false once it arrives.
    LaunchedEffect(loadingMoreState.loading.value) {
        progressLoaderState.value = loadingMoreState.loading.value
    }
    // The list state is remembered inside this branch, so the scroll position lasts only while the
    // content branch stays in composition. Switching to loading or error and back starts the list
    // from the top.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        // Top blocks are added only when their state is present. Each uses a fixed string key, so
        // Compose keeps its slot stable while the tour items below it change.
        if (monthsState != null) {
            item("explore_months") {
                ExploreMonths(
                    state = monthsState,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onClickLink(ExploreSectionType.MONTH, it.link)
                    },
                )
            }
        }
        if (kitState != null) {
            item("explore_kits") {
                ExploreKits(
                    state = kitState,
                    modifier = Modifier.fillMaxWidth(),
                    onClickLink = onClickLink,
                )
            }
        }
        // The alternative block and the plain header exclude each other. A nearest-departure state
        // replaces the header, and the header appears only when that state is null.
        if (alternativeState != null) {
            item("explore_alternative") {
                ExploreAlternative(
                    state = alternativeState,
                    onClickLink = onClickLink,
                )
            }
        }
        if (alternativeState == null) {
            item("explore_header") {
                ExploreHeader(
                    modifier = Modifier.fillMaxWidth(),
                    metadata = metadata,
                )
            }
        }
        // The recent-filters entry has a null key, so the list falls back to an index-based key
        // for it. Its three callbacks come from the recentFilters group of the item callbacks.
        if (recentFilters != null) {
            item(key = null) {
                TorlaVelRecent(
                    recentFilters = recentFilters,
                    onClickClose = itemCallback.recentFilters.onClickClose,
                    onClickOpen = itemCallback.recentFilters.onClickOpen,
                    onClickSubmit = itemCallback.recentFilters.onClickSubmit,
                )
            }
        }

        // With at least one tour, a sticky sort bar pins to the top while scrolling, followed by
        // the tours, the optional links to other countries and regions, and a bottom slot. With no
        // tours, the list ends after the top blocks with an empty-state message for the request's
        // search type.
        if (items.isNotEmpty()) {
            stickyHeader("explore_sort") {
                MelroNixSort(
                    modifier = Modifier.fillMaxWidth(),
                    onChange = {
                        sortByFlow.value = it
                        onClickSortBy(it)
                    },
                    sortBy = sortBy
                )
            }
            // Keys are the items' hash codes, and LazyColumn requires keys to be unique within the
            // list, so the shown items must have distinct hash codes. The content type is each
            // item's runtime class, so Compose reuses cells only between items of the same kind.
            items(
                items = items,
                key = { it.hashCode() },
                contentType = { it::class },
            ) { item ->
                MelroNixCellItem(
                    state = item,
                    tourRequest = tourRequest,
                    itemCallback = itemCallback
                )
            }
            if (anotherCountriesState != null) {
                item("explore_another_countries") {
                    ExploreAnother(
                        state = anotherCountriesState,
                        onClick = onClickAnother,
                    )
                }
            }
            if (anotherRegionsState != null) {
                item("explore_another_regions") {
                    ExploreAnother(
                        state = anotherRegionsState,
                        onClick = onClickAnother,
                    )
                }
            }
            // Both branches emit an item under the key explore_bottom, so the list always ends
            // with that entry. It holds the load-more control while more pages exist and is empty
            // afterwards.
            if (canLoadMore) {
                item("explore_bottom") {
                    MelroNixLoadMore(
                        state = loadingMoreState,
                        onClickLoadMore = onLoadMore,
                    )
                }
            } else {
                item("explore_bottom") {}
            }
        } else {
            item("explore_empty") {
                MelroNixEmpty(searchType = tourRequest.searchType)
            }
        }
    }
    // Reading firstVisibleItemIndex in composition makes this function recompose whenever the
    // first visible row changes, so the check below runs on scrolling. state.page holds the index
    // seen on the previous pass.
    val firstVisibleIndex = listState.firstVisibleItemIndex
    val lastIndex = state.page.value

    // Кнопка "Наверх" показывается, когда список прокручивается вверх.
    if (firstVisibleIndex != lastIndex) {
        // Moving from index 5 to 3 sets the scroll-up flag to true, and moving from 3 to 7 sets it
        // to false. Equal indices leave both the flag and the stored index untouched.
        scrollUpState.value = firstVisibleIndex < lastIndex
        // Storing the new index makes the next comparison relative to this position, so each
        // scroll direction is judged against the last rendered one.
        state.page.value = firstVisibleIndex
    }
}

/**
 * Область контента с индикатором загрузки данных.
 * @param monthsState Состояние блока с месяцами.
 * @param kitState Состояние блока комплектов туров.
 * @param metadata Метаданные по туру.
 * @param sortByFlow Поток с последним типом сортировки туров.
 * @param onClickSortBy Обратный вызов для выбора типа сортировки туров.
 */
@Composable
private fun ExploreContentStateLoading(
    monthsState: ExploreMonthsState?,
    metadata: ExploreMetadataDto,
    kitState: ExploreKitsState?,
    sortByFlow: MutableStateFlow<MelroNixSortType>,
    onClickSortBy: (MelroNixSortType) -> Unit,
    onClickLink: (ExploreSectionType, String) -> Unit,
) {
    // The sort bar stays usable during loading. Its selection is written into the shared flow, so
    // the same choice is shown once the content state replaces this layout.
    val sortBy by sortByFlow.collectAsState()

    // Unlike the content list, this is a plain, non-scrolling column. Its blocks stack in a fixed
    // order above a skeleton list that fills the remaining height.
    Column(modifier = Modifier.fillMaxSize()) {
        if (monthsState != null) {
            ExploreMonths(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                state = monthsState,
                onClick = {
                    onClickLink(ExploreSectionType.MONTH, it.link)
                }
            )
        }
        if (kitState != null) {
            // Kits get a fixed 200 dp height here, while the list version sets only their width.
            ExploreKits(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .height(200.dp),
                state = kitState,
                onClickLink = onClickLink
            )
        }
        // The header is always shown while loading, whether or not an alternative block exists.
        ExploreHeader(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            metadata = metadata
        )
        MelroNixSort(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LevelTravelTheme.colors.background)
                .padding(horizontal = 8.dp),
            onChange = {
                sortByFlow.value = it
                onClickSortBy(it)
            },
            sortBy = sortBy
        )
        // Four skeleton cells stand in for tours until real items arrive.
        SkeletonMelroNixList(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize(),
            count = 4
        )
    }
}

/**
 * Shows the sort bar above the error view for a failed search. Changing the sort updates the
 * shared flow and reports the choice. The failure's error is passed to the error view, and
 * retrying goes through onClickRetry.
 */
@Composable
private fun ExploreContentStateError(
    state: ExploreStateFailure,
    sortByFlow: MutableStateFlow<MelroNixSortType>,
    onClickSortBy: (MelroNixSortType) -> Unit,
    onClickRetry: () -> Unit,
) {
    val sortBy by sortByFlow.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        MelroNixSort(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LevelTravelTheme.colors.background)
                .padding(horizontal = 8.dp),
            onChange = {
                sortByFlow.value = it
                onClickSortBy(it)
            },
            sortBy = sortBy
        )
        ErrorContent(
            modifier = Modifier.fillMaxSize(),
            error = state.error,
            onClickRetry = onClickRetry,
        )
    }
}

/**
 * Renders the filter button with the number of active filters, collected in two steps: first the
 * current options, then the count state held inside them. Replacing the options object therefore
 * switches to the new object's count.
 */
@Composable
private fun ExploreButtonBar(
    filtersStateFlow: StateFlow<ExploreOptions>,
    onClickFilters: () -> Unit
) {
    val filters by filtersStateFlow.collectAsState()
    val filtersCount by filters.filtersCount.collectAsState()

    // The box fills the space given by the animated container, keeps 16 dp side padding and pins
    // the button to its bottom centre.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        FilterButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            count = filtersCount,
            onClick = onClickFilters,
        )
    }
}

/**
 * Preview of the content layout with one onboarding feed item, more pages available, the months
 * and alternative blocks present, and every callback a no-op. Because the alternative block is
 * set, the header is hidden in this preview.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ExploreStateContentPreviewTours() {
    LevelTravelTheme {
        val items = listOf<MelroNixItem>(OnboardingTourBuyFeedItem)
        // The content state here is not loading, so the outer function turns the loader flag off
        // and shows the filter button.
        ExploreStateContent(
            tourRequest = FlexibleTourRequestFactory.createRequest(2, 2),
            scrollUpState = mutableStateOf(true),
            progressLoaderState = mutableStateOf(false),
            contentStateFlow = MutableStateFlow(ExploreStateContent(items = items, hasMore = true)),
            filtersStateFlow = MutableStateFlow(ExploreOptionsFactory.createOptions()),
            recentFiltersFlow = MutableStateFlow(null),
            metadataFlow = MutableStateFlow(ExploreMetadataFixtures.createExploreMetadata()),
            sortByFlow = MutableStateFlow(MelroNixSortType.RELEVANCE),
            componentsFlow = MutableStateFlow(
                ExploreComponents(
                    months = ExploreMonthsFactory.createMonths(),
                    alternative = ExploreAlternativeFactory.createAlternative(),
                    kits = null,
                    anotherCountries = null,
                    anotherResorts = null,
                )
            ),
            itemCallback = MelroNixCallbacks(
                hotel = MelroNixCallbacks2({}, {}, {}, { _, _ -> }, null, {}),
                onboarding = OnboardingAvailabilityCallbacks({}, {}, {}),
                recentFilters = OnboardingTourBuyCallbacks({}, {}, {}),
            ),
            onLoadMore = {},
            onClickLink = { _, _ -> },
            onClickAnother = {},
            onClickSortBy = {},
            onClickFilters = {},
            onClickMap = {},
            onClickRetry = {},
        )
    }
}
