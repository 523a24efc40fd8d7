/*
 * Holds the inputs that the no-tours alert card formats into its title and message.
 */
package level.travel.presentation.components.features.empty.feed.alert

import java.util.Date
import level.travel.model.enums.SearchType

/**
 * When placeName is null, the message names only the country.
 */
class NoToursAlertState(
    val flightDate: Date,
    val nights: Int,
    val countryName: String,
    val placeName: String?,
    val searchType: SearchType,
)
