/*
 * Fixed lookup collections: two domain-name sets and a list of coupon link types, shared as one
 * singleton object.
 */
package app.config3

import level.travel.model.enums.LinkType

object AppConstants {
    val mainDomains: Set<String> = setOf(
        "promo.shop.example",
        "help.shop.example",
        "press.shop.example",
        "career.shop.example",
        "media.example"
    )

    val betaDomains: Set<String> = setOf(
        "betaapps.shop.example",
        "apps.shop.example"
    )

    /**
     * Holds only LinkType.COUPON.
     */
    val couponLinkTypes: List<LinkType> = listOf(LinkType.COUPON)

}
