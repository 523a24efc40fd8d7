package history

import app.storage2.TorlaVelRepository
import recent_filters.RecentFiltersFetch
import recent_filters.RecentFiltersSave

// The explore view model's factory names the recent-filter steps by these names.

/** The filter last applied to a results screen, if any. */
class HistoryUseCase(repository: TorlaVelRepository) : RecentFiltersFetch(repository)

/** Stores (or with null clears) the recent filter. */
class HistoryClearUseCase(repository: TorlaVelRepository) : RecentFiltersSave(repository)
