/*
 * Sends a tour request through the facade's land call and returns an updated copy of it, with any
 * thrown exception turned into a failed Result.
 */
package level.travel.business_logic.use_case.search.search

import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.model.plain_object.TourRequestPlainObject

class SearchLandUseCase(
    private val melroNixFacade: MelroNixFacadeApi
) : SearchLandOperation {

    override suspend fun invoke(initialRequest: TourRequestPlainObject) = runCatching {
        val searchResult = melroNixFacade.land(initialRequest)

        val searchParams = searchResult.searchParams

        // Without search params, only the metaregion link is set from the redirect URL; with them,
        // the image falls back from 800x620 to thumb to the request's existing imageUrl.
        if (searchParams == null)
            initialRequest.copy(
                destinationMetaregionLink = searchResult.redirectUrl
            )
        else initialRequest.copy(
            query = searchParams.query,
            imageUrl = searchParams.to.country.x800x620
                ?: searchParams.to.country.thumb
                ?: initialRequest.imageUrl
        )
    }
}
