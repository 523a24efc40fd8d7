/*
 * Lists three notification outcomes: success, warning and failure, in that order.
 */
package level.travel.business_logic.service.feedback

enum class NotificationType {
    SUCCESS,
    WARNING,
    FAILURE
}
