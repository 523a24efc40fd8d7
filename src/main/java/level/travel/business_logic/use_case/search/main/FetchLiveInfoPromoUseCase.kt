/*
 * Wraps the search facade's live-info promo call so that thrown exceptions come back as a failed
 * Result.
 */
package level.travel.business_logic.use_case.search.main

import level.travel.business_logic.facade.search.SearchFacadeApi

class FetchLiveInfoPromoUseCase(
    private val searchFacade: SearchFacadeApi,
) : LiveInfoPromoOperation {
    override suspend fun invoke() = runCatching {
        searchFacade.liveInfoPromo()
    }
}
