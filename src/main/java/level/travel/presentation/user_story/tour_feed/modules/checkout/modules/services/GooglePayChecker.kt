/*
 * Wraps the Google Pay facade so callers can ask whether Google Pay is available.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import googlepay.GooglePayFacade

class GooglePayChecker(private val googlePayFacade: GooglePayFacade) {
    fun isAvailable(): Boolean = googlePayFacade.isAvailable()
}
