/*
 * Declares a no-argument action that resets stored notification state.
 */
package level.travel.business_logic.use_case.notifications

interface NotificationsResetter {
    operator fun invoke()
}
