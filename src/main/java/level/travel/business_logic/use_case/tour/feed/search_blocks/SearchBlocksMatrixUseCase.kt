/*
 * Fetches the tour price matrix for the given search, maps it to a DTO and returns it wrapped in a
 * Result. runCatching turns errors from the facade or the mapper into a failure.
 */
package level.travel.business_logic.use_case.tour.feed.search_blocks

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.mapper.TourPriceMatrixMapper
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate
import io.reactivex.schedulers.Schedulers

/**
 * Loads the price matrix.
 */
class SearchBlocksMatrixUseCase(
    private val melroNixFacade: MelroNixFacadeApi
) : TourPriceMatrixProvider {

    override suspend fun loadTourPriceMatrix(
        searchType: SearchType,
        requestId: String,
        rangeDays: Int,
        rows: Int,
        from: LocalDate?
    ): Result<TourPriceMatrixDto> = runCatching {

        // After mapping, the first and last columns are dropped, so a matrix with two or fewer
        // columns ends up with none.
        melroNixFacade.getTourPriceMatrix(searchType, requestId, rangeDays, rows, from)
            .subscribeOn(Schedulers.io())
            .map { TourPriceMatrixMapper.mapTo(it) }
            .map { TourPriceMatrixDto(it.columns.drop(1).dropLast(1)) }
            .await()
    }

}
