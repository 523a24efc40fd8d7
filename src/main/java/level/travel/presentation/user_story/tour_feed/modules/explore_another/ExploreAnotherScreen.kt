/*
 * Renders the explore-another dialog screen from the view model's state and turns taps into view
 * model events. The state is collected as Compose state, so each new ui state recomposes both the
 * app bar title and the body. The body picks a country list or a resorts layout depending on which
 * concrete state class it holds. Every click forwards a SectionSelected event tagged with the
 * matching section type and the tapped link, while the up arrow sends Back; the view model decides
 * what navigation follows.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore_another

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.core.app_bar.DialogAppBar
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherCountryState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherResortsState
import level.travel.presentation.components.features.explore.components.another.AnotherCountries
import level.travel.presentation.components.features.explore.components.another.AnotherResorts

@Composable
fun ExploreAnotherCountriesScreen(viewModel: ExploreAnotherViewModel) {
    // Delegated collection re-runs this composable whenever the view model publishes a new ui
    // state.
    val uiState by viewModel.uiState.collectAsState()
    val anotherState = uiState.anotherState

    Scaffold(
        topBar = {
            DialogAppBar(
                title = anotherState.title,
                onClickNavigateUp = {
                    viewModel.setEvent(ExploreAnotherEvent.Back)
                }
            )
        },
        content = {
            when (anotherState) {
                is ExploreAnotherCountryState -> {
                    // A country tap always reports COUNTRY_LIST, whatever the link points to, so
                    // the section type depends only on which list the tap came from.
                    AnotherCountries(
                        state = anotherState,
                        modifier = Modifier.padding(it.calculateBottomPadding()),
                        onClickCountry = { link ->
                            viewModel.setEvent(ExploreAnotherEvent.SectionSelected(ExploreSectionType.COUNTRY_LIST, link))
                        }
                    )
                }

                is ExploreAnotherResortsState -> {
                    // Resorts offer three kinds of links, and each callback fixes its own section
                    // type: modifiers, metaregions or destination regions. A tap on a metaregion
                    // link, for example, yields SectionSelected(METAREGIONS, link).
                    AnotherResorts(
                        state = anotherState,
                        modifier = Modifier.padding(it.calculateBottomPadding()),
                        onClickModifiers = { link ->
                            viewModel.setEvent(ExploreAnotherEvent.SectionSelected(ExploreSectionType.MODIFIERS, link))
                        },
                        onClickMetaregions = { link ->
                            viewModel.setEvent(ExploreAnotherEvent.SectionSelected(ExploreSectionType.METAREGIONS, link))
                        },
                        onClickDestinationRegions = { link ->
                            viewModel.setEvent(ExploreAnotherEvent.SectionSelected(ExploreSectionType.DESTINATION_REGIONS, link))
                        }
                    )
                }
            }
        }
    )
}
