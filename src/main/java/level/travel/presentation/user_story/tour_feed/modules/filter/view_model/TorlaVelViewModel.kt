/*
 * Holds the applied filter for the filter screen and hands results outward. submitFilter stores a
 * copy of the filter and posts a FilterApplied event that carries another copy and the response.
 * Two shared flows carry enqueue dtos and recent-filter dtos from suspend emitters to their
 * collectors.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import events.FilterApplied
import events.FilterEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow as e_2

import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.GroupedHotelsResponseDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto

class TorlaVelViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Replaced by submitFilter and reset to a default dto by resetFilter.
     */
    var filter: TorlaVelDto = TorlaVelDto()

    private val _results = MutableLiveData<FilterEvent>()
    val results= _results

    /**
     * Has no replay, so a collector that subscribes late misses earlier enqueue dtos. With one
     * spare buffer slot and DROP_OLDEST, emit never suspends; an unread older value is dropped in
     * favour of the newest.
     */
    private val enqueueEvents = MutableSharedFlow<MelroNixEnqueueDto>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val enqueueFlow: e_2<MelroNixEnqueueDto> = enqueueEvents

    /**
     * Replays the latest recent-filters dto to each new collector. The extra slot together with
     * DROP_OLDEST keeps emit from suspending.
     */
    private val recentFiltersEvents = MutableSharedFlow<MelroNixRecentFiltersDto>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val recentFiltersFlow: e_2<MelroNixRecentFiltersDto> = recentFiltersEvents


    /**
     * setValue must be called on the main thread, as LiveData requires; observers receive each
     * event as it is set.
     */
    fun submitFilter(filter: TorlaVelDto, response: GroupedHotelsResponseDto) {
        // сохранить фильтр в памяти
        this.filter = filter.copy()

        // прокинуть наружу результат
        _results.setValue(
            FilterApplied(
                filter = filter.copy(),
                response = response
            )
        )
    }

    suspend fun emitRecentFilters(dto: MelroNixRecentFiltersDto) {
        recentFiltersEvents.emit(dto)
    }

    suspend fun emitEnqueue(dto: MelroNixEnqueueDto) {
        enqueueEvents.emit(dto)
    }

    fun resetFilter() {
        filter = TorlaVelDto()
    }
}
