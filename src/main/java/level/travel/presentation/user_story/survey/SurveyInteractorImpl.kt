/*
 * Implements the survey data access by delegating each call to one facade, with no extra logic.
 */
package level.travel.presentation.user_story.survey

import app.gateway.AuthSource
import io.reactivex.Completable
import io.reactivex.Maybe
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.model.plain_object.client.ClientPlainObject
import hits.HitStorageFacade
import io.reactivex.Flowable

class SurveyInteractorImpl(
    private val clientFacade: ClientFacade,
    private val surveyFacade: AuthSource,
    private val hitStorageFacade: HitStorageFacade
) : SurveyInteractor {

  /**
   * The optional client comes from loadLocalClient, and the stream comes from getLocalClient.
   */
  override fun fetchAuthClient(): Maybe<ClientPlainObject> = clientFacade
      .loadLocalClient()

  override fun fetchLocalClient(): Flowable<ClientPlainObject> = clientFacade
      .getLocalClient()

  /**
   * Completion is reported by passing the token to the AuthSource held as surveyFacade.
   */
  override fun surveyDone(authToken: String): Completable = surveyFacade
      .authenticate(authToken)

  override fun getHitId(): String = hitStorageFacade
      .getHitId()
}
