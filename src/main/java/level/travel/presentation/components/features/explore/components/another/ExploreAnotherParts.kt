package level.travel.presentation.components.features.explore.components.another

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.presentation.util.theme.LevelTravelColors

// The "other countries / other resorts" lists, by the names the explore screens use.

/** The colour of a list row. */
internal val LevelTravelColors.surface get() = backgroundCard

@Composable
fun anotherCountries(
    state: ExploreAnotherCountryState,
    modifier: Modifier = Modifier,
    onCountrySelected: (String) -> Unit,
) = AnotherCountries(state = state, onClickCountry = onCountrySelected, modifier = modifier)

@Composable
fun anotherCountries(
    state: ExploreAnotherCountryState,
    onActionCountryClick: (String) -> Unit,
) = AnotherCountries(state = state, onClickCountry = onActionCountryClick)

@Composable
fun anotherResorts(
    state: ExploreAnotherResortsState,
    modifier: Modifier = Modifier,
    onMainPlaceSelected: (String) -> Unit,
    onMetaregionSelected: (String) -> Unit,
    onDestinationRegionSelected: (String) -> Unit,
) = AnotherResorts(
    state = state,
    onClickModifiers = onMainPlaceSelected,
    onClickMetaregions = onMetaregionSelected,
    onClickDestinationRegions = onDestinationRegionSelected,
    modifier = modifier,
)

@Composable
fun anotherResorts(
    state: ExploreAnotherResortsState,
    onActionResortsClick: (String) -> Unit,
    onActionModifiersClick: (String) -> Unit,
    onActionMetaregionsClick: (String) -> Unit,
) = AnotherResorts(
    state = state,
    onClickModifiers = onActionModifiersClick,
    onClickMetaregions = onActionMetaregionsClick,
    onClickDestinationRegions = onActionResortsClick,
)
