/*
 * Binds MainViewModel to the main search view: it sends Init on entry, forwards OpenTour effects
 * to the shared SearchViewModel, and renders the collected UI state with callbacks that turn
 * clicks back into events.
 */
package level.travel.presentation.user_story.search.modules.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import level.travel.presentation.components.features.search.main.MainView
import level.travel.presentation.components.features.utils.extentions.collectAsEffect
import level.travel.presentation.user_story.components.search.SearchAction
import level.travel.presentation.user_story.components.search.SearchViewModel

@Composable
fun MainScreen(viewModel: MainViewModel, searchViewModel: SearchViewModel) {
    // Keyed on the view model, so Init is sent again only if a different instance is passed in,
    // not on every recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.setEvent(MainEvent.Init)
    }

    viewModel.effectFlow.collectAsEffect { effect ->
        when (effect) {
            is MainEffect.OpenTour -> {
                // Opening a tour is delegated to SearchViewModel instead of being handled by this
                // screen.
                searchViewModel.setEvent(SearchAction.SearchTypeSelected(effect.tourRequest, effect.searchType))
            }
        }
    }

    Scaffold { innerPadding ->
        val state = viewModel.uiState.collectAsState()
        MainView(
            modifier = Modifier.padding(innerPadding),
            state = state.value,
            callbacks = MainCallbacksImpl(viewModel)
        )
    }
}
