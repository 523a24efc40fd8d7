/*
 * Turns a place id into a loaded Drawable: the search facade supplies image links, the 1600x1200
 * one is fetched with Coil, and any thrown exception becomes a failed Result.
 */
package level.travel.business_logic.use_case.search.main

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import level.travel.business_logic.facade.search.SearchFacadeApi

class FetchCountryImageUseCase(
    private val context: Context,
    private val searchFacade: SearchFacadeApi
) : CountryImageOperation {
    override suspend fun invoke(countryId: Int) = runCatching {
        // If the 1600x1200 link is null, nothing is loaded and the result is success with a null
        // Drawable.
        searchFacade.placeImages(
            placeId = countryId
        ).x1600x1200?.let { url ->
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()
            context.imageLoader.execute(request).drawable
        }
    }
}
