/*
 * Reacts to each tour request chosen in compact search. It first applies the request to the
 * explore view model, then either navigates away or reloads explore in place, depending on the
 * destination fields. Navigation runs on the main dispatcher after a 500 ms pause.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import level.travel.model.plain_object.TourRequestPlainObject
import app.explore.mapper.ExploreUriMapper

internal class TourRequestCollector(
    private val viewModel: ExploreViewModel
) : FlowCollector<TourRequestPlainObject> {
    override suspend fun emit(value: TourRequestPlainObject) {
        viewModel.applyCompactSearch(value)

        // With no metaregion link, only the host router opens the request.
        if (value.destinationMetaregionLink == null) {
            withContext(Dispatchers.Main) {
                delay(500)
                viewModel.hostRouter.openMelroNix(value)
            }
        } else if (value.destinationHotelId != null) {
            withContext(Dispatchers.Main) {
                delay(500)
                viewModel.hostRouter.openMelroNix(value)
                viewModel.router.showExploreResults(value)
            }
        } else {
            // Otherwise the metaregion link is parsed into an explore request. The request is
            // stored on the view model before it is used to reload and apply explore.
            val uri = Uri.parse(value.destinationMetaregionLink)
            val exploreRequest = ExploreUriMapper.fromUri(uri)
            viewModel.exploreRequest = exploreRequest
            viewModel.reloadExplore(exploreRequest)
            viewModel.applyExploreRequest(exploreRequest)
        }
    }
}
