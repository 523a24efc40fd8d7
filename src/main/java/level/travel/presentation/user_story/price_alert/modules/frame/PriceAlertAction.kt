/*
 * Outcomes of the price alert screen: dismiss it, or save an alert whose title, date and price
 * bounds may be null while the url is required.
 */
package level.travel.presentation.user_story.price_alert.modules.frame

import java.util.Date

import level.travel.presentation.components.view_model.NavigationMarker

sealed class PriceAlertAction : NavigationMarker {

    object Dismiss : PriceAlertAction()

    class Save(
        val title: String?,
        val departureDate: Date?,
        val minPrice: Int?,
        val maxPrice: Int?,
        val url: String,
    ) : PriceAlertAction()
}
