/*
 * Queries QualavelRequester with the request's type, query and parent id. It wraps the response
 * list, minus its first element, in a QualavelResult carrying the request's field type and type.
 */
package level.travel.business_logic.use_case

import app.qualavel.QualavelRequester
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelRequest
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelResult
import io.reactivex.Single

class QualavelUseCase(
        private val networkService: QualavelRequester
) : QualavelLookup {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun requestQualavel(request: QualavelRequest): Single<QualavelResult> {
        return networkService.requestQualavel(request.type, request.query, request.parentId)
                .map { response ->
                    QualavelResult(request.fieldType, request.type, response.result.drop(1))
                }
                .doOnSubscribe { handle ->
                    disposables.clear()
                    // Clearing first disposes the previous subscription, so a new lookup cancels
                    // one still running.
                    disposables.add(handle)
                }
    }
}
