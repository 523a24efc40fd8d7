/*
 * Reads, stores and deletes past search requests kept in a local DAO store. search asks the DAO
 * for at most 10 requests of the given type newer than that type's minimum search date and maps
 * them to DTOs. When the query is not empty, it also keeps only requests whose start date is after
 * the minimum date for their own type and whose country, region, hotel or metaregion name holds
 * any query word. saveRequest maps a DTO to a stored row, and removeSimilarRequest passes a
 * request's full set of parameters to the DAO's delete call.
 */
package level.travel.business_logic.service.search_history

import app.dao.SearchRequestDao
import app.defaults.SearchDateCalculator
import level.travel.business_logic.mapper.SearchRequestMapper
import level.travel.business_logic.mapper.SearchRoomMapper
import level.travel.model.dto.SearchRequestDto
import level.travel.model.enums.SearchType
import level.travel.presentation.util.extensions.letIf
import org.joda.time.LocalDate

class SearchHistoryLocalService(private val searchRequestDao: SearchRequestDao) : SearchHistoryService {

    /**
     * A null DAO result becomes an empty list. With an empty query neither filter runs, so the
     * date check applies only to text searches, and the final take(10) caps the result again.
     */
    override suspend fun search(query: String, type: SearchType): List<SearchRequestDto> = searchRequestDao.listSearchRequests(type, SearchDateCalculator.minSearchDate(type).toDate(), 10)
            .orEmpty().map {SearchRoomMapper.toSearchRequestDto(it) }
            .letIf(query.isNotEmpty()) { searchHistoryRequests ->
                searchHistoryRequests
                        .filter { LocalDate(it.startDateFrom).isAfter(SearchDateCalculator.minSearchDate(it.searchType)) }
                        .filter {
                            // Splitting on single spaces turns "Sochi  Adler" into "Sochi", "",
                            // "Adler", and the empty piece is dropped. A query of only spaces
                            // leaves no words, so any() is false and every request is filtered
                            // out.
                            val queryWords = query.split(" ").filter { it.isNotEmpty() }
                            queryWords.any { queryWord ->
                                val countryContains = it.destinationCountryNameRu.contains(queryWord, true)
                                // A missing region, hotel or metaregion name counts as no match
                                // rather than failing.
                                val regionContains = it.destinationRegionNameRu?.contains(queryWord, true) ?: false
                                val hotelContains = it.destinationHotelNameRu?.contains(queryWord, true) ?: false
                                val metaregionContains = it.destinationMetaregionName?.contains(queryWord, true) ?: false
                                countryContains || regionContains || hotelContains || metaregionContains
                            }
                        }
            }
            .take(10)

    override suspend fun saveRequest(request: SearchRequestDto) = searchRequestDao.saveSearchRequest(SearchRequestMapper.toSearchRequestRoomObject(request))

    override suspend fun removeSimilarRequest(request: SearchRequestDto) {
        with(request) {
            // Every parameter of the request is handed to the delete call, and an empty kids list
            // is sent as null.
            searchRequestDao.deleteSearchRequests(searchType, startDateFrom, startDateTo, endDateFrom, endDateTo, destinationCountryId, destinationRegionId, destinationHotelId,
                    destinationMetaregionId, departureCityId, kids.takeIf { it.isNotEmpty() }, adults)
        }
    }

}
