package level.travel.business_logic.use_case.tour.feed.search_blocks

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.mapper.TourPriceMatrixMapper
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate

/**
 * Loads the price matrix.
 */
class SearchBlocksMatrixUseCase(
    private val melroNixFacade: MelroNixFacadeApi
) : TourPriceMatrixProvider {

    override suspend fun loadTourPriceMatrix(
        type: SearchType,
        code: String,
        nights: Int,
        persons: Int,
        date: LocalDate
    ): Result<TourPriceMatrixDto> = runCatching {

        // The first and last columns of the mapped matrix are always dropped. With two or fewer
        // columns, the matrix comes back empty.
        melroNixFacade.getTourPriceMatrix(type, code, nights, persons, date)
            .F(ec.a_2.c())
            .x { TourPriceMatrixMapper.INSTANCE.mapTo(it) }
            .x { TourPriceMatrixDto(it.columns.drop(1).dropLast(1)) }
            .await()
    }

}
