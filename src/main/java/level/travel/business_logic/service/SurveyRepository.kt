package level.travel.business_logic.service

import api.ClientApi
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

internal class SurveyRepository(
    private val cache: CacheService,
    private val network: ClientApi,
    private val remoteConfig: RemoteConfigService
): SurveyService {

    /**
     * The done flag is written before markSurveyDone runs, so it stays set even if the network call
     * fails.
     */
    override fun submitSurvey(authToken: String): Completable = Completable.create {
        markSurveyDone(it)
    }.andThen(network.markSurveyDone(authToken))

    /**
     * Returns false until remote config is fetched, whatever the cached flag says.
     */
    override fun shouldShowSurvey(): Boolean = remoteConfig.isRemoteConfigFetched() && !cache.getBoolean(
        key = SURVEY_DONE,
        defValue = false
    )

    private fun markSurveyDone(emitter: CompletableEmitter) {
        cache.put(SURVEY_DONE, true)
        emitter.onComplete()
    }

    private companion object {
        private const val SURVEY_DONE = "SURVEY_DONE"
    }
}
