/*
 * Turns one price line into a capitalised title, a formatted amount and a colour, with negative
 * amounts getting the discount colour.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import dateformat.DateFormats
import level.travel.R
import level.travel.model.dto.order.OrderPriceInfoDto
import java.util.Locale

class PriceItemViewModel(priceInfo: OrderPriceInfoDto) {

    val title: String
    val formattedAmount: String
    val colorRes: Int

    init {
        val priceId = priceInfo.priceId
        title = priceInfo.title.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val amount = priceInfo.amount
        // Only the package_net_price entry passes false here; every other price id passes true.
        formattedAmount = DateFormats.signedNumberFormat("package_net_price" != priceId).format(amount)
        colorRes = if (amount < 0) R.color.discount else R.color.color_gray_light
    }

}
