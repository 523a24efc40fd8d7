/*
 * Forwards feedback to FeedbackService, triggering the impact and then the notification, each only
 * when its argument is non-null.
 */
package level.travel.business_logic.use_case

import feedback.FeedbackService
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.business_logic.service.feedback.NotificationType

class FeedbackUseCaseImpl(
        private val feedbackService: FeedbackService
) : FeedbackUseCase {

    override fun notifyFeedback(
            impactType: ImpactType?,
            notificationType: NotificationType?
    ) {
        impactType?.let { feedbackService.performImpact(impactType) }
        notificationType?.let { feedbackService.performNotification(notificationType) }
    }
}
