/*
 * Submits a survey by auth token and says when to show one.
 */
package level.travel.business_logic.service

import io.reactivex.Completable

interface SurveyService {
    fun submitSurvey(authToken: String): Completable
    fun shouldShowSurvey(): Boolean
}
