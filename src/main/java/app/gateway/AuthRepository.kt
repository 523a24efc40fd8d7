/*
 * Adapts AuthSource onto SurveyService: authenticate forwards the token to submitSurvey, and
 * isAuthenticated returns shouldShowSurvey.
 */
package app.gateway

import level.travel.business_logic.service.SurveyService

class AuthRepository(
    private val service: SurveyService
) : AuthSource {
    override fun authenticate(authToken: String) = service.submitSurvey(authToken)
    override fun isAuthenticated(): Boolean = service.shouldShowSurvey()
}
