package level.travel.model.plain_object

import f8.c_2

/**
 * flexDates is used only when the search params carry no start flex.
 */
class MelroNixEnqueueOptions(
        @c_2("from_price") val fromPrice: Int,
        @c_2("flex_dates") val flexDates: Int?
)
