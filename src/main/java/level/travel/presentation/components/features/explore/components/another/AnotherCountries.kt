/*
 * Renders two scrollable link lists for the explore feature: one of countries, and one of resorts
 * split into modifier, metaregion and destination-region groups. Each public composable reads
 * lists from its state object and feeds each list to the anotherSection extension inside a
 * LazyColumn. anotherSection creates one lazy item per entry, with an optional group title and
 * dividers, and delegates each row to AnotherItem. A tapped row passes its link string to the
 * caller's callback; no state is held here beyond the caller-supplied LazyListState.
 */
package level.travel.presentation.components.features.explore.components.another

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.dto.explore.ExploreLinkCountryItemDto
import level.travel.model.dto.explore.ExploreLinkDestinationRegionDto
import level.travel.model.dto.explore.ExploreLinkMetaregionDto
import level.travel.model.dto.explore.ExploreLinkModifiersDto
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.goldLight

/**
 * Shows every country as one untitled group. A tapped row calls onClickCountry with that country's
 * link.
 */
@Composable
fun AnotherCountries(
    state: ExploreAnotherCountryState,
    onClickCountry: (String) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val countries = state.countryList

    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // No title is passed, so no heading appears above the first row. An empty countryList
        // yields zero lazy items and an empty column.
        anotherSection(
            key = "modifiers",
            items = countries,
        ) { index, item ->
            AnotherItem(
                title = item.text,
                link = item.link,
                isFirst = index == 0,
                isLast = index == countries.lastIndex,
                onClick = onClickCountry,
            )
        }
    }
}

/**
 * Previews fifteen placeholder countries with empty links and ISO codes, in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun AnotherCountriesPreview() {
    LevelTravelTheme {
        AnotherCountries(
            state = ExploreAnotherCountryState(
                countryList = List(15) {
                    ExploreLinkCountryItemDto(
                        text = "Регион $it",
                        link = "",
                        iso2 = "",
                    )
                }
            ),
            onClickCountry = {},
        )
    }
}

/**
 * Previews two modifiers, one metaregion and one destination region, so the groups with a single
 * row show a row rounded on all four corners.
 */
@PreviewLightDark
@Composable
private fun AnotherResortsPreview() {
    LevelTravelTheme {
        AnotherResorts(
            modifier = Modifier.fillMaxSize(),
            state = ExploreAnotherResortsState(
                modifiers = List(2) {
                    ExploreLinkModifiersDto(
                        text = "modifier $it",
                        link = "",
                    )
                },
                metaregions = List(1) {
                    ExploreLinkMetaregionDto(
                        text = "metaregion $it",
                        link = "",
                    )
                },
                destinationRegions = List(1) {
                    ExploreLinkDestinationRegionDto(
                        text = "destinationregion $it",
                        link = "",
                    )
                },
            ),
            onClickModifiers = {},
            onClickMetaregions = {},
            onClickDestinationRegions = {},
        )
    }
}

/**
 * Draws one tappable row whose corner rounding depends on its place in the group. With a group of
 * one row, isFirst and isLast are both true, so all four corners use roundRadius.
 */
@Composable
private fun AnotherItem(
    title: String,
    link: String,
    isFirst: Boolean,
    isLast: Boolean,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    roundRadius: Dp = 8.dp,
) {
    // Only the first item rounds its top corners and only the last its bottom ones
    val topRadius = if (isFirst) roundRadius else 0.dp
    val bottomRadius = if (isLast) roundRadius else 0.dp

    // Modifier order matters here: clip comes before background so the white fill takes the
    // rounded shape. clickable follows clip, so the touch feedback stays inside that shape.
    // Padding comes last, so the padded area is clickable.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = topRadius,
                    topEnd = topRadius,
                    bottomEnd = bottomRadius,
                    bottomStart = bottomRadius,
                )
            )
            .background(Color.White)
            .clickable { onClick(link) }
            .padding(
                vertical = 12.dp,
                horizontal = 8.dp
            ),
        text = title,
        fontSize = 18.sp,
    )
}

/**
 * Shows up to three titled groups in a fixed order: modifiers, then metaregions, then destination
 * regions. Each group sends taps to its own callback.
 */
@Composable
fun AnotherResorts(
    state: ExploreAnotherResortsState,
    onClickModifiers: (String) -> Unit,
    onClickMetaregions: (String) -> Unit,
    onClickDestinationRegions: (String) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val modifiers = state.modifiers
    val metaregions = state.metaregions
    val destinationRegions = state.destinationRegions

    // Strings are resolved here because stringResource needs a composable context, and the
    // LazyColumn content lambda runs in the non-composable LazyListScope.
    val titleModifiers = stringResource(R.string.tour_feed_another_section_modifiers)
    val titleMetaregions = stringResource(R.string.tour_feed_another_section_metaregion)
    val titleRegions = stringResource(R.string.tour_feed_another_section_regions)

    LazyColumn(
        state = listState,
        modifier = modifier,
    ) {
        // A group with no entries adds nothing to the list, including its title.
        if (modifiers.isNotEmpty()) {
            anotherSection(
                title = titleModifiers,
                key = "modifiers",
                items = modifiers,
            ) { index, item ->
                AnotherItem(
                    title = item.text,
                    link = item.link,
                    isFirst = index == 0,
                    isLast = index == modifiers.lastIndex,
                    onClick = onClickModifiers,
                )
            }
        }

        if (metaregions.isNotEmpty()) {
            anotherSection(
                title = titleMetaregions,
                key = "metaregions",
                items = metaregions,
            ) { index, item ->
                AnotherItem(
                    title = item.text,
                    link = item.link,
                    isFirst = index == 0,
                    isLast = index == metaregions.lastIndex,
                    onClick = onClickMetaregions,
                )
            }
        }

        if (destinationRegions.isNotEmpty()) {
            // Each group uses its own key prefix, so item keys stay unique within the one
            // LazyColumn, which does not accept duplicate keys.
            anotherSection(
                title = titleRegions,
                key = "ddestination_regions",
                items = destinationRegions,
            ) { index, item ->
                AnotherItem(
                    title = item.text,
                    link = item.link,
                    isFirst = index == 0,
                    isLast = index == destinationRegions.lastIndex,
                    onClick = onClickDestinationRegions,
                )
            }
        }
    }
}

// Optional title above the first item, dividers between items
private fun <T> LazyListScope.anotherSection(
    title: String? = null,
    key: String,
    items: List<T>,
    item: @Composable (Int, T) -> Unit,
) {
    // Keys combine the group key and the index. For example, the second metaregion gets the key
    // "metaregions:1".
    items(
        count = items.size,
        key = { index ->
            "${key}:$index"
        }
    ) { i ->
        if (title != null && i == 0) {
            // The title is part of the first lazy item rather than a separate item. It therefore
            // scrolls with that row and shares its key.
            Text(
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 16.dp,
                    bottom = 8.dp
                ),
                text = title
            )
        }

        // Callers get the index so they can compute isFirst and isLast for corner rounding.
        item(i, items[i])

        // A divider follows every row except the last. Three rows therefore get two dividers.
        if (i < items.lastIndex) {
            Divider(
                thickness = 1.dp,
                color = goldLight,
            )
        }
    }
}
