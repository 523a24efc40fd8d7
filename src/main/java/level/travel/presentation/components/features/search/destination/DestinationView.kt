/*
 * Renders the destination search screen: a search field bound to the view model's query, and below
 * it a scrolling area that crossfades between the content for each SearchState. Typing writes the
 * text into state.query and scrolls the results back to the top; the content area follows
 * state.state through collectAsState. A successful result is split into titled groups, each an
 * ExpandableList that shows at most three rows until the user expands it. DestinationItem and
 * PreviousRequestItem draw those rows and end each group with a one-pixel separator line.
 * Selections and retries go to the DestinationCallbacks passed in.
 */
package level.travel.presentation.components.features.search.destination

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.OutlineTextButton
import level.travel.presentation.components.features.core.field.SearchTextField
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.components.features.utils.ErrorMessages.toErrorTitleAndMessage
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.extensions.letIf
import level.travel.presentation.util.extensions.formatDateRange
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.blueAccent
import level.travel.presentation.util.theme.slateBlue
import level.travel.presentation.components.features.core.views.VerticalSpace
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun DestinationView(
    modifier: Modifier = Modifier,
    state: DestinationViewModel2,
    callbacks: DestinationCallbacks,
) {
    // One scroll state is shared by two children: DestinationContent scrolls with it, and
    // SearchForm's change callback resets it.
    val scrollState = rememberScrollState()
    // animateScrollTo is a suspend function, so each keystroke launches it in this
    // composition-bound scope rather than calling it directly.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
    ) {
        // On every text change SearchForm first stores the new query, then calls back here to
        // animate the list to offset 0, so a new result set is not shown half scrolled.
        SearchForm(
            state = state,
            onValueChanged = {
                coroutineScope.launch {
                    scrollState.animateScrollTo(0)
                }
            },
        )
        // fillMaxHeight plus verticalScroll makes the whole result area one scrolling column. The
        // bottom padding keeps the last row clear of the screen edge.
        DestinationContent(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(scrollState)
                .padding(bottom = 8.dp),
            contentFlow = state.state,
            onSelectDestination = callbacks::onSelectDestination,
            onClickRepeat = callbacks::onClickRetry,
        )
    }
}

@Composable
private fun SearchForm(
    modifier: Modifier = Modifier,
    state: DestinationViewModel2,
    onValueChanged: () -> Unit,
) {
    // with(state) makes query and loading resolve to the view model's flows, so the field both
    // reads from and writes to the same query flow.
    with(state) {
        SearchTextField(
            modifier = modifier.padding(8.dp),
            valueFlow = query,
            placeholder = stringResource(R.string.search_destination_place_hint),
            loadingFlow = loading,
            onValueChange = {
                query.value = it
                onValueChanged()
            },
        )
    }
}

/**
 * Chooses what fills the area under the search field from the current SearchState. onClickRepeat
 * and onSelectDestination are only passed on to the Error panel and to the rows.
 */
@Composable
private fun DestinationContent(
    contentFlow: StateFlow<SearchState>,
    onClickRepeat: () -> Unit,
    onSelectDestination: (AutocompleteDestination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read once, outside the crossfade, and is used only to turn state.error into
    // display text.
    val context = LocalContext.current

    // Crossfade animates between the branches each time the collected state changes. Because
    // Loading draws nothing, entering Loading fades the previous content out.
    Crossfade(
        modifier = modifier,
        targetState = contentFlow.collectAsState().value,
    ) { state ->
        when (state) {
            is SearchState.Loading -> {
            }
            is SearchState.Empty -> {
                // Empty shows a centred not-found message and no groups.
                StateEmpty()
            }
            is SearchState.Success -> {
                // The groups appear in a fixed order: history, directions, countries, regions,
                // metaregions, hotels. An empty group draws nothing, not even its heading, so only
                // groups with entries take space.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // History entries use their own row layout with a clock icon. Every other
                    // group uses DestinationItem.
                    ExpandableList(
                        titleResId = R.string.search_previous_searches_text,
                        data = state.autocomplete.history,
                    ) { separator, request ->
                        PreviousRequestItem(
                            request = request,
                            separator = separator,
                            onClick = { onSelectDestination(request) },
                        )
                    }
                    ExpandableList(
                        titleResId = R.string.search_directions_text,
                        data = state.autocomplete.directions,
                    ) { separator, direction ->
                        DestinationItem(
                            title = direction.nameRu,
                            description = direction.countryNameRu,
                            separator = separator,
                            icon = R.drawable.ic_map_pin,
                            imageUrl = direction.countryImage,
                            closed = direction.countryClosed,
                            onClick = { onSelectDestination(direction) },
                        )
                    }
                    ExpandableList(
                        titleResId = R.string.top_countries,
                        data = state.autocomplete.countries,
                    ) { separator, country ->
                        DestinationItem(
                            title = country.nameRu,
                            description = country.visaType,
                            separator = separator,
                            icon = R.drawable.ic_map_pin,
                            imageUrl = country.image,
                            closed = country.closed,
                            onClick = { onSelectDestination(country) },
                        )
                    }
                    ExpandableList(
                        titleResId = R.string.search_region_text,
                        data = state.autocomplete.regions,
                    ) { separator, region ->
                        DestinationItem(
                            title = region.nameRu,
                            description = region.countryNameRu,
                            separator = separator,
                            icon = R.drawable.ic_map_pin,
                            imageUrl = region.countryImage,
                            closed = region.countryClosed,
                            onClick = { onSelectDestination(region) },
                        )
                    }
                    // Metaregions pass no closed flag, so they stay at its default of false and
                    // are always clickable and in full colour.
                    ExpandableList(
                        titleResId = R.string.search_metaregion_text,
                        data = state.autocomplete.metaregions,
                    ) { separator, metaregion ->
                        DestinationItem(
                            title = metaregion.name,
                            description = metaregion.description,
                            separator = separator,
                            icon = R.drawable.ic_map_pin,
                            imageUrl = metaregion.icon,
                            onClick = { onSelectDestination(metaregion) },
                        )
                    }
                    // Hotels get a small dot icon instead of an image, plus star rating. Their
                    // subtitle falls back from city name to rating text to an empty string.
                    ExpandableList(
                        titleResId = R.string.hotel,
                        data = state.autocomplete.hotels,
                    ) { separator, hotel ->
                        DestinationItem(
                            title = hotel.name,
                            description = hotel.cityName
                                ?: hotel.stars?.let {
                                    // This is the last fallback before an empty subtitle. A hotel
                                    // with no city name but 4 stars gets
                                    // "<rating label>: 4".
                                    stringResource(R.string.hotels_list_label_rating) + ": $it"
                                }
                                ?: "",
                            separator = separator,
                            icon = R.drawable.ic_ellipse,
                            stars = hotel.stars,
                            closed = hotel.countryClosed,
                            onClick = { onSelectDestination(hotel) },
                        )
                    }
                }
            }
            is SearchState.Error -> {
                // toErrorTitleAndMessage returns a pair whose first element may be null. The
                // destructuring on the next line relies on that pair shape.
                val errorTitleAndMessage = toErrorTitleAndMessage(context, state.error)

                val (title, message) = errorTitleAndMessage

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    ImageResource(R.drawable.ic_sad_ufo, modifier = Modifier.size(48.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null title simply drops the heading, leaving only the message and the
                        // retry button.
                        if (title != null)
                            Text(
                                modifier = Modifier.padding(bottom = 8.dp),
                                style = MaterialTheme.typography.h1,
                                text = title,
                            )
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = MaterialTheme.typography.body1,
                            text = message,
                        )
                        // Retry calls the screen's onClickRetry through onClickRepeat; this view
                        // does not reload anything itself.
                        OutlineTextButton(
                            text = stringResource(R.string.error_retry_action),
                            color = blueAccent,
                            onClick = onClickRepeat,
                            modifier = Modifier,
                            contentPadding = PaddingValues(8.dp, 8.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one destination row. Closed destinations can't be clicked, are faded to 0.6 alpha, and
 * show the closed label instead of their description. The separator flag only sets the colour of
 * the hairline drawn under the row.
 */
@Composable
internal fun DestinationItem(
    title: String,
    description: String,
    separator: Boolean,
    icon: Int? = null,
    imageUrl: String? = null,
    stars: Int? = null,
    closed: Boolean = false,
    onClick: () -> Unit,
) {
    // withStars is true only for a positive rating; a null or zero rating shows no stars.
    val withStars = stars?.let { it > 0 } ?: false
    // createStars is called even when stars are hidden, with 0 as the count. Its first element is
    // the id used by appendInlineContent. The whole pair becomes the inlineContent map entry.
    val starsContent = InlineFactory.createStars(stars ?: 0, 14.sp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !closed, onClick = onClick)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both leading variants take the same width. The image is 8dp end padding plus 32dp =
        // 40dp. The icon branch is 8dp on each side, plus 8dp end padding, plus 16dp = 40dp. That
        // way titles line up whether a row has a picture or an icon.
        if (imageUrl != null) {
            val context = LocalContext.current

            // The image is clipped to a 32dp circle and fades in when loaded. Its alpha and
            // grayscale filter both follow closed.
            AsyncImage(
                modifier = Modifier
                    .padding(vertical = 6.dp)
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .clip(CircleShape),
                alpha = if (closed) 0.6f else 1f,
                contentDescription = title,
                contentScale = ContentScale.FillHeight,
                model = ImageRequest
                    .Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                // closed destinations are shown in grayscale
                colorFilter = if (closed) ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) else null,
            )
        } else {
            // With no image and no icon, the empty Box keeps the same 40dp footprint, so the text
            // column does not shift.
            icon?.let {
                ImageResource(
                    icon,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 6.dp)
                        .padding(end = 8.dp)
                        .size(16.dp),
                )
            } ?: Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .padding(end = 8.dp)
                    .size(16.dp),
            )
        }
        Column(
            modifier = Modifier.padding(end = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the text column take the remaining width, so the one-line title
                // ellipsizes instead of pushing past the row.
                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(title)
                            // The stars go right after the title on the same line, separated by a
                            // space. "[icon]" is the alternate text kept in the string for the
                            // inline slot.
                            if (withStars) {
                                append(" ")
                                appendInlineContent(starsContent.first, "[icon]")
                            }
                        },
                        inlineContent = if (withStars) mapOf(starsContent) else emptyMap(),
                        color = LevelTravelTheme.typography.body1.color.copy(alpha = if (closed) 0.6f else 1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LevelTravelTheme.typography.body1,
                    )

                    // For a closed destination, the closed label replaces the description entirely
                    // rather than being added to it.
                    Text(
                        text = if (closed) {
                            stringResource(R.string.destination_closed)
                        } else {
                            description
                        },
                        modifier = Modifier,
                        color = colorResource(R.color.color_gray_light),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LevelTravelTheme.typography.body2,
                    )
                }
            }
            // 1 / density dp is always one physical pixel: at density 3.0 the height is about
            // 0.333dp, which is 1px. When separator is false, the same line is drawn without a
            // background, so every row keeps the same height.
            val usercreenDensity = LocalContext.current.resources.displayMetrics.density
            val lineModifier = Modifier.height((1 / (usercreenDensity)).dp)
            Box(
                modifier = (if (separator) lineModifier.background(slateBlue) else lineModifier)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * A titled group that is skipped when data is empty. While collapsed, it draws a link to reveal
 * the rest. itemView receives whether the item is the last one drawn, plus the item itself.
 */
@Composable
private fun <T> ExpandableList(
    @StringRes titleResId: Int,
    data: List<T>,
    itemView: @Composable (separator: Boolean, T) -> Unit,
) {
    // animateContentSize animates the column's height change when the group expands.
    val modifier = Modifier
        .fillMaxWidth()
        .animateContentSize()
    Column(
        modifier = modifier,
    ) {
        if (data.isNotEmpty()) {
            // The collapsed flag is remembered inside the non-empty branch. It exists only while
            // this group has data, and it starts collapsed each time that branch enters
            // composition.
            var collapsed by remember { mutableStateOf(true) }
            VerticalSpace(8)
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(titleResId),
                color = colorResource(R.color.color_gray_light),
                fontSize = 12.sp,
            )
            VerticalSpace(8)
            // The separator flag is computed against list, not data, so it always marks the last
            // row actually drawn. With 5 entries collapsed, index 2 gets the separator; after
            // expanding, index 4 gets it.
            val list = data.letIf(collapsed) { it.take(3) }
            list
                .forEachIndexed { index, item ->
                    itemView(index == list.size - 1, item)
                }
            // The link shows only while collapsed and when there are more than three entries, and
            // it shows how many are hidden. For example, 7 entries gives 7 - 3 = 4. Clicking
            // clears collapsed; the recomposition then draws every entry and removes the link.
            if (collapsed && data.size > 3) {
                VerticalSpace(12)
                BlueClickableText(
                    text = stringResource(R.string.common_offers_extra_count_action, data.size - 3),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    onClick = { collapsed = false },
                )
            }
        }
    }
}

/**
 * Draws one recent-search row. It is always clickable and has no closed state. It uses the same
 * 40dp leading slot and hairline as DestinationItem, so its text lines up with the other groups.
 */
@Composable
internal fun PreviousRequestItem(
    request: AutocompleteDestination.History,
    separator: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageResource(
            R.drawable.ic_clock,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(end = 8.dp)
                .size(16.dp),
        )

        Column(
            modifier = Modifier.padding(end = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The plane icon's pair gives both the inline id used in the subtitle and the
                    // map entry passed as inlineContent.
                    val iconPair = InlineFactory.createImage(R.drawable.ic_plane, 16.sp)

                    // The most specific name wins: metaregion, then hotel, then region. The
                    // country name ends the chain, so it is shown whenever the other three are
                    // null.
                    Text(
                        text = request.metaregionName
                            ?: request.destinationHotelNameRu
                            ?: request.destinationRegionNameRu
                            ?: request.destinationCountryNameRu,
                        overflow = TextOverflow.Ellipsis,
                        style = LevelTravelTheme.typography.body1,
                    )

                    Text(
                        text = buildAnnotatedString {
                            // The country prefix appears only when a region is named, because the
                            // title then shows the region and the country would otherwise be
                            // missing.
                            if (request.destinationRegionNameRu != null) {
                                append(request.destinationCountryNameRu)
                                append(", ")
                            }
                            append(formatDateRange(request.startDateFrom, request.startDateTo))
                            append(" ")
                            // For SearchType.PACKAGE, the plane icon is placed between the start
                            // and end date ranges. Other search types show the two ranges
                            // separated only by a space.
                            if (request.searchType == SearchType.PACKAGE) {
                                appendInlineContent(iconPair.first, "[icon]")
                                append(" ")
                            }
                            append(formatDateRange(request.endDateFrom, request.endDateTo))
                            append(", ")
                            // The people count is adults plus the number of kids. For example, 2
                            // adults and 1 kid pass 3 to the string resource.
                            append(stringResource(R.string.search_peoples_short_text, request.adults + request.kids.size))
                            // The departure city part is added only when departureCityNameRuForm2
                            // is non-null, preceded by a space.
                            request.departureCityNameRuForm2?.let {
                                append(" ")
                                append(stringResource(R.string.bonus_current_cashback_text, it))
                            }
                        },
                        style = LevelTravelTheme.typography.body2,
                        inlineContent = mapOf(iconPair),
                    )
                }
            }

            // This is the same one-physical-pixel line as in DestinationItem, coloured only for
            // the last row of the group.
            val usercreenDensity = LocalContext.current.resources.displayMetrics.density
            val lineModifier = Modifier.height((1 / (usercreenDensity)).dp)
            Box(
                modifier = (if (separator) lineModifier.background(slateBlue) else lineModifier)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Wraps DestinationView in the app theme with callbacks that do nothing. A real view model
 * instance still has to be passed in as state.
 */
@Composable
fun SearchViewPreview(state: DestinationViewModel2) {
    LevelTravelTheme {
        DestinationView(
            state = state,
            callbacks = object : DestinationCallbacks {
                override fun onClickRetry() {
                }

                override fun onSelectDestination(destination: AutocompleteDestination) {
                }
            },
        )
    }
}

/**
 * A centred, full-width not-found message in light grey, shown for SearchState.Empty.
 */
@Composable
private fun StateEmpty(
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        color = colorResource(R.color.color_gray_light),
        fontSize = 16.sp,
        text = stringResource(R.string.search_not_found),
    )
}
