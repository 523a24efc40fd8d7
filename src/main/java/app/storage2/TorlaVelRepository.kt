package app.storage2

import level.travel.model.dto.TorlaVelDto

/** Persistent storage for recent tour feed filters. */
interface TorlaVelRepository {
    /**
     * Null when nothing has been saved or a null dto was saved.
     */
    fun loadFilters(): TorlaVelDto?
    fun saveFilters(dto: TorlaVelDto?)
}
