/*
 * Data access used by the survey presenter: a client that may be absent, a client stream,
 * completion reporting and the hit id.
 */
package level.travel.presentation.user_story.survey

import io.reactivex.Completable
import io.reactivex.Maybe
import level.travel.model.plain_object.client.ClientPlainObject
import io.reactivex.Flowable

interface SurveyInteractor {

  fun fetchAuthClient(): Maybe<ClientPlainObject>

  fun fetchLocalClient(): Flowable<ClientPlainObject>

  fun surveyDone(authToken: String): Completable

  fun getHitId(): String
}
