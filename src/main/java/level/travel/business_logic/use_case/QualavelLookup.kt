/*
 * Declares one asynchronous lookup that turns a QualavelRequest into a QualavelResult.
 */
package level.travel.business_logic.use_case

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelRequest
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelResult
import io.reactivex.Single

interface QualavelLookup {
    fun requestQualavel(request: QualavelRequest): Single<QualavelResult>
}
