/*
 * One tooltip price row; its amount is formatted once, when the row is built, with the
 * currencyFormat flag false only for package_net_price.
 */
package level.travel.presentation.components.features.tooltip.view_model

import dateformat.FormatFactory

class PriceLineItem(private val id: String, val title: String, val amount: Int) {
    val formattedAmount: String =
        FormatFactory.currencyFormat("package_net_price" != id).format(amount)
}
