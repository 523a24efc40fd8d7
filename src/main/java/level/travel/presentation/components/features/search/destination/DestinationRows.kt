package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.model.dto.search.AutocompleteDestination

/**
 * One autocomplete row; a disabled or closed row does not react to taps.
 */
@Composable
fun showDestinationItem(
    mainText: String,
    additionalText: String,
    enabled: Boolean,
    image: String? = null,
    icon: Int? = null,
    countOfStars: Int? = null,
    isClosed: Boolean = false,
    onClick: () -> Unit,
) = DestinationItem(
    title = mainText,
    description = additionalText,
    separator = false,
    icon = icon,
    imageUrl = image,
    stars = countOfStars,
    closed = isClosed,
    onClick = { if (enabled) onClick() },
)

/**
 * One search-history row; a disabled row does not react to taps.
 */
@Composable
fun showPreviousRequestItem(
    request: AutocompleteDestination.History,
    enabled: Boolean,
    onClick: () -> Unit,
) = PreviousRequestItem(request = request, separator = false, onClick = { if (enabled) onClick() })
