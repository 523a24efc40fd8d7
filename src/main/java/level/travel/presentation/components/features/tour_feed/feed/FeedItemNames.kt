package level.travel.presentation.components.features.tour_feed.feed

// Names the explore screen uses for the feed items and callbacks.

/** The ad banner row of a results feed. */
typealias AdFeedItem = MelroNixAdFoxState

/** The callbacks of a hotel row of a results feed. */
typealias HotelFeedCallbacks = MelroNixCallbacks2
