package deeplink

import android.net.Uri
import app.explore.mapper.ExploreUriMapper
import level.travel.model.dto.explore.ExploreTourRequest

/**
 * Reads an explore link (deep link or a metaregion link of the search) into the explore request.
 */
object ExploreRequestParser {
    fun parse(uri: Uri): ExploreTourRequest = ExploreUriMapper.fromUri(uri)
}
