package deals

import app.storage2.PurchaseBannerStore
import tour_buy_banner.CloseTourBuyBanner
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerShown

// The explore view model's factory names the "how to buy a tour" banner steps by these names.

/** The banner may be shown (not closed by the user). */
class DealsUseCase(store: PurchaseBannerStore) : TourBuyBannerEnabled(store)

/** Marks the banner as shown. */
class FeedCacheStore(store: PurchaseBannerStore) : TourBuyBannerShown(store)

/** Whether the banner was shown already. */
class DealFilterUseCase(store: PurchaseBannerStore) : TourBuyBannerIsShown(store)

/** The user closed the banner. */
class FeedState(store: PurchaseBannerStore) : CloseTourBuyBanner(store)
