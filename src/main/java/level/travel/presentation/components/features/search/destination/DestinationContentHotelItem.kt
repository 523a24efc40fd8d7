/*
 * Returns a composable lambda that draws a hotel suggestion with a pin icon, its star count and
 * the country's closed flag.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.R
import level.travel.model.dto.search.AutocompleteDestination

@Composable
fun DestinationContentHotelItem(
    onSelectDestination: (AutocompleteDestination) -> Unit
): @Composable (Boolean, AutocompleteDestination.Hotel) -> Unit = { isLoading: Boolean, hotel: AutocompleteDestination.Hotel ->
    showDestinationItem(
        mainText = hotel.name,
        additionalText = listOf(hotel.cityName, hotel.countryNameRu).joinToString(", "),
        enabled = !isLoading,
        icon = R.drawable.ic_pin,
        countOfStars = hotel.stars,
        isClosed = hotel.countryClosed
    ) {
        onSelectDestination(hotel)
    }
}
