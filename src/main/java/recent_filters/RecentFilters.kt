package recent_filters

import app.storage2.TorlaVelRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import level.travel.model.dto.TorlaVelDto

/**
 * The filter the user last applied to a results screen, if one is stored.
 */
class RecentFiltersFetch(private val repository: TorlaVelRepository) {
    operator fun invoke(): Maybe<TorlaVelDto> = Maybe.fromCallable { repository.loadFilters() }
}

/**
 * Stores the applied filter as the recent one (null clears it). The value is written at once; the
 * returned Completable is already complete.
 */
class RecentFiltersSave(private val repository: TorlaVelRepository) {
    operator fun invoke(filter: TorlaVelDto?): Completable {
        repository.saveFilters(filter)
        return Completable.complete()
    }
}
