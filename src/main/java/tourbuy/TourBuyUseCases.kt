package tourbuy

typealias TourBuyBannerEnabledUseCase = deals.DealsUseCase
typealias TourBuyBannerShownUseCase = deals.FeedCacheStore
typealias TourBuyBannerIsShownUseCase = deals.DealFilterUseCase
typealias CloseTourBuyBannerUseCase = deals.FeedState
