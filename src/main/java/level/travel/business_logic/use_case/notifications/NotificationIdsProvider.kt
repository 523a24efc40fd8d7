/*
 * Supplies a set of notification ids kept by the app.
 */
package level.travel.business_logic.use_case.notifications

interface NotificationIdsProvider {
    operator fun invoke(): Set<Int>
}
