/*
 * Drives the survey flow. onViewReady opens the survey with the hit id and any authorized client's
 * id, and after completion waitForAuth finds a client, shows the done screen and reports the
 * completion with that client's token. The wait subscriptions are kept in one CompositeDisposable,
 * so destroy ends a pending wait.
 */
package level.travel.presentation.user_story.survey

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import level.travel.TravelLogger.logError
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.presentation.util.extensions.subscribeByError

class SurveyHostPresenter(
    private val router: SurveyRouter,
    private val interactor: SurveyInteractor
) : SurveyPresenter {

  private val disposables = CompositeDisposable()

  override fun waitForAuth() {
    interactor
        .fetchAuthClient()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        // Without an authorized client the auth screen is shown and the local client is awaited
        .doOnComplete(::fetchLocalClient)
        .run(::processSurveyDone)
  }

  /**
   * The fallback pair is built only when no authorized client is found.
   */
  override fun onViewReady() {
    interactor
        .fetchAuthClient()
        .map<Pair<String, Int?>> { client -> interactor.getHitId() to client.id }
        .switchIfEmpty(Maybe.fromCallable<Pair<String, Int?>> { interactor.getHitId() to null })
        .doOnSuccess { (hitId, clientId) -> router.showSurvey(hitId, clientId) }
        .subscribeByError { logError(it) }
  }

  private fun processSurveyDone(maybe: Maybe<ClientPlainObject>) {
    maybe
        .doOnSuccess { client -> sendSurveyDone(client.authToken!!, client.email!!) }
        .subscribeByError { logError(it) }
        .addTo(disposables)
  }

  /**
   * Runs on the main thread after observeOn, so the auth screen is shown there; only the first
   * client the stream emits is used, and it then takes the same path as an authorized client.
   */
  private fun fetchLocalClient() {
    router.showAuthScreen()
    interactor
        .fetchLocalClient()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .firstElement()
        .run(::processSurveyDone)
  }

  override fun destroy() {
    disposables.dispose()
  }

  /**
   * The done screen is shown first, and the token is then sent on an io thread.
   */
  private fun sendSurveyDone(authToken: String, email: String) {
    router.showSurveyDone(email)
    interactor
        .surveyDone(authToken)
        .subscribeOn(Schedulers.io())
        .subscribeByError { logError(it) }
  }
}
