package tour_buy_banner

import app.storage2.PurchaseBannerStore

/**
 * Whether the "how to buy a tour" banner may be shown (the user has not closed it).
 */
open class TourBuyBannerEnabled(private val store: PurchaseBannerStore) {
    operator fun invoke(): Boolean = store.isBannerEnabled()
}

/**
 * Marks the banner as shown once.
 */
open class TourBuyBannerShown(private val store: PurchaseBannerStore) {
    operator fun invoke() = store.setBannerShown(true)
}

open class TourBuyBannerIsShown(private val store: PurchaseBannerStore) {
    operator fun invoke(): Boolean = store.isBannerShown()
}

/**
 * The user closed the banner; it is not offered again.
 */
open class CloseTourBuyBanner(private val store: PurchaseBannerStore) {
    operator fun invoke() = saveTourBuyBannerIsClosed(true)

    fun saveTourBuyBannerIsClosed(closed: Boolean) = store.setBannerEnabled(!closed)
}
