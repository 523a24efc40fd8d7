package tour_buy_banner

import app.storage2.PurchaseBannerStore

/**
 * Whether the "how to buy a tour" banner may be shown (the user has not closed it).
 */
class TourBuyBannerEnabled(private val store: PurchaseBannerStore) {
    operator fun invoke(): Boolean = store.isBannerEnabled()
}

/**
 * Marks the banner as shown once.
 */
class TourBuyBannerShown(private val store: PurchaseBannerStore) {
    operator fun invoke() = store.setBannerShown(true)
}

/**
 * Whether the banner was shown before the screen that asks (the flag as it stood at the screen's first
 * question): the screen's own mark ([TourBuyBannerShown]) does not take the banner out of its list's rebuilds.
 */
class TourBuyBannerIsShown(private val store: PurchaseBannerStore) {
    private val shownBefore by lazy { store.isBannerShown() }

    operator fun invoke(): Boolean = shownBefore
}

/**
 * The user closed the banner; it is not offered again.
 */
class CloseTourBuyBanner(private val store: PurchaseBannerStore) {
    operator fun invoke() = saveTourBuyBannerIsClosed(true)

    fun saveTourBuyBannerIsClosed(closed: Boolean) = store.setBannerEnabled(!closed)
}
