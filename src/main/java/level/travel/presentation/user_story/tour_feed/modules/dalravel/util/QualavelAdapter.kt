package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import io.reactivex.disposables.Disposable

/**
 * Sends qualavel requests out and hands published results back to field subscribers.
 */
interface QualavelAdapter : Disposable {

    fun subscribeResults(consumer: (QualavelResult) -> Unit): Disposable

    fun requestQualavel(qualavelRequest: QualavelRequest)

    fun publishResult(qualavelDto: QualavelResult)

}
