/*
 * Renders the explore tour feed as a themed Scaffold. Its top bar shows compact search parameters
 * and a share action, and its body has a header with a progress strip and search-type selector
 * above content that crossfades between content, error and skeleton views. Each composable
 * collects viewModel.uiState on its own, and every user interaction becomes an ExploreAction
 * passed to viewModel.setEvent. The screen creates two remembered booleans, scroll-up visibility
 * and progress loader, and passes them as MutableState to both the header sections and the
 * content, so the content can change what the header shows.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.app_bar.TopAppBar
import level.travel.presentation.components.features.explore.components.header.ExploreProgressSection
import level.travel.presentation.components.features.explore.components.header.ExploreSearchTypeSection
import level.travel.presentation.components.features.explore.content.ExploreStateContent
import level.travel.presentation.components.features.explore.error.ExploreStateError
import level.travel.presentation.components.features.search.compact.CompactSearchDialog
import level.travel.presentation.components.features.search.compact.CompactSearchParams
import level.travel.presentation.components.features.skeleton.SkeletonExplore
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchState
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * A top-level composable lambda for the share icon, tinted with the theme's primary color. It is
 * invoked inside the top bar's share IconButton, which handles the click.
 */
val shareIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_share_blue_24dp),
        contentDescription = null,
        tint = LevelTravelTheme.colors.primary
    )
}

@Composable
fun ExploreFeedScreen(
    viewModel: ExploreViewModel
) {
    // Reading .value here subscribes the screen to uiState. Every emission recomposes it and
    // reruns the header reset below.
    val state = viewModel.uiState.collectAsState().value

    LevelTravelTheme {
        val containerColor = LevelTravelTheme.colors.background

        Scaffold(
            topBar = { ExploreTopAppBar(viewModel) },
            backgroundColor = containerColor
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(bottom = innerPadding.calculateBottomPadding()),
            ) {
                // remember keeps these values across recompositions of this Column. They start
                // with the header shown and the loader hidden.
                val scrollUpState = remember { mutableStateOf(true) }
                val progressLoaderState = remember { mutableStateOf(false) }

                // Header returns to its initial state while no content is shown
                if (state !is ExploreContract.State.Content) {
                    // These writes run during composition on every pass where the state is not
                    // Content. Anything the content set earlier, such as a hidden header or a
                    // running loader, is undone as soon as an error or skeleton appears.
                    scrollUpState.value = true
                    progressLoaderState.value = false
                }

                ExploreProgressSection(
                    state = progressLoaderState,
                    columnScope = this,
                    modifier = Modifier.height(8.dp)
                )

                // searchTypeState is read from every state type, not only Content, and a new
                // choice is reported as SearchTypeSelected.
                ExploreSearchTypeSection(
                    visibilityState = scrollUpState,
                    searchTypeState = state.searchTypeState,
                    onChangeSearchType = {
                        viewModel.setEvent(ExploreAction.SearchTypeSelected(it))
                    }
                )
                ExploreFeedScreenContent(viewModel, scrollUpState, progressLoaderState)
            }
        }

        // The dialog sits outside the Scaffold but inside the theme, so it overlays the whole
        // screen with themed colors. It is composed in every state, and what it shows comes from
        // state.isCompactSearchVisibleFlow.
        CompactSearchDialog(
            mode = CompactSearchMode.FEED,
            tourRequest = state.tourRequest,
            isVisibleFlow = state.isCompactSearchVisibleFlow
        )
    }
}

@Composable
private fun ExploreFeedScreenContent(
    viewModel: ExploreViewModel,
    scrollUpState: MutableState<Boolean>,
    progressLoaderState: MutableState<Boolean>
) {
    // uiState is collected again here rather than passed in, so this composable recomposes on its
    // own when the state changes.
    val state = viewModel.uiState.collectAsState().value

    // A fade runs whenever the emitted state differs from the previous one. Subtypes that are not
    // matched below render nothing.
    Crossfade(
        targetState = state,
    ) { exploreState ->
        when (exploreState) {
            is ExploreContract.State.Content -> {
                // Content hands its separate flows straight through, so lists, filters, sort order
                // and metadata can update inside ExploreStateContent without a new top-level
                // state. Each callback maps one-to-one onto an ExploreAction, and retry sends the
                // same Restore as the error view.
                ExploreStateContent(
                    tourRequest = exploreState.tourRequest,
                    scrollUpState = scrollUpState,
                    progressLoaderState = progressLoaderState,
                    contentStateFlow = exploreState.contentFlow,
                    filtersStateFlow = exploreState.filtersStateFlow,
                    recentFiltersFlow = exploreState.recentFiltersFlow,
                    metadataFlow = exploreState.metadataFlow,
                    sortByFlow = exploreState.sortByFlow,
                    componentsFlow = exploreState.componentsFlow,
                    itemCallback = viewModel.melroNixCallbacks(),
                    onLoadMore = {
                        viewModel.setEvent(ExploreAction.Scroll)
                    },
                    onClickLink = { section, link ->
                        viewModel.setEvent(ExploreAction.SectionOpened(section, link))
                    },
                    onClickAnother = {
                        viewModel.setEvent(ExploreAction.AnotherStateShown(it))
                    },
                    onClickSortBy = {
                        viewModel.setEvent(ExploreAction.SortChanged(it))
                    },
                    onClickFilters = {
                        viewModel.setEvent(ExploreAction.Expand)
                    },
                    onClickMap = {
                        viewModel.setEvent(ExploreAction.Pause)
                    },
                    onClickRetry = {
                        viewModel.setEvent(ExploreAction.Restore)
                    }
                )
            }

            is ExploreContract.State.ErrorState -> {
                ExploreStateError(
                    error = exploreState.error,
                    onClickRetry = {
                        viewModel.setEvent(ExploreAction.Restore)
                    }
                )
            }

            is ExploreContract.State.LoadedState -> {
                SkeletonExplore()
            }

            else -> {}
        }
    }
}

@Composable
private fun ExploreTopAppBar(
    viewModel: ExploreViewModel
) {
    val state = viewModel.uiState.collectAsState().value

    // The navigate-up arrow does not navigate here; it only sends ExploreAction.Refresh.
    TopAppBar(
        onClickNavigateUp = {
            viewModel.setEvent(ExploreAction.Refresh)
        },
        content = {
            val searchState by viewModel.compactSearch()
                .state.collectAsState()

            if (state !is ExploreContract.State.ErrorState
                || searchState == CompactSearchState.READY) {
                CompactSearchParams(
                    state = viewModel.compactSearch(),
                    onClick = {
                        viewModel.setEvent(ExploreAction.Close)
                    }
                )
            }
        },
        actions = {
            AnimatedVisibility(
                visible = state is ExploreContract.State.Content,
            ) {
                IconButton(
                    onClick = {
                        viewModel.setEvent(ExploreAction.Submit)
                    }
                ) {
                    shareIconLambda()
                }
            }
        }
    )
}
