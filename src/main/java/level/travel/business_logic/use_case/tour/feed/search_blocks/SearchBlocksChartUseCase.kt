/*
 * Fetches the tour price chart from the facade as an Rx stream, maps it to a DTO, keeps only
 * entries within the search window for the search type and then fills gaps with
 * insertMissingEntries. The result is awaited inside runCatching, so any error becomes a failed
 * Result.
 */
package level.travel.business_logic.use_case.tour.feed.search_blocks

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.extensions.insertMissingEntries
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.mapper.TourPriceChartMapper
import level.travel.model.dto.TourPriceChartDto
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate
import app.defaults.SearchDateCalculator
import io.reactivex.schedulers.Schedulers

/**
 * Поиск блока цен (график).
 */
class SearchBlocksChartUseCase(
    private val melroNixFacade: MelroNixFacadeApi
) : TourPriceChartProvider {

    override suspend fun loadTourPriceChart(
        searchType: SearchType,
        requestId: String,
        rangeDays: Int,
        from: LocalDate?
    ): Result<TourPriceChartDto> = runCatching {
        // Facade work subscribes on the io scheduler. The map steps run in this order, so gaps are
        // filled only after out-of-range entries are dropped.
        melroNixFacade.getTourPriceChart(searchType, requestId, rangeDays, from)
            .subscribeOn(Schedulers.io())
            .map { TourPriceChartMapper.instance.map(it) }
            .map { applySearchRange(it, searchType) }
            .map { it.insertMissingEntries() }
            .await()
    }

    /**
     * Фильтруем цены по интервалу дат в зависимости от типа [SearchType].
     */
    private fun applySearchRange(
        items: TourPriceChartDto,
        type: SearchType
    ): TourPriceChartDto {
        // Both bounds are inclusive, so an entry starting exactly on the min or max search date is
        // kept.
        return TourPriceChartDto(
            items.entries
                .filter { it.startDate >= SearchDateCalculator.minSearchDate(type) }
                .filter { it.startDate <= SearchDateCalculator.maxSearchDate(type) }
        )
    }

}
