package level.travel.business_logic.use_case

import level.travel.business_logic.service.feedback.ImpactType
import level.travel.business_logic.service.feedback.NotificationType

/**
 * Both arguments default to null, so callers pass only the kind of feedback they need.
 */
interface FeedbackUseCase {

    /**
     * Passes the given [ImpactType] and [NotificationType] on as feedback; null ones are skipped.
     */
    fun notifyFeedback(
            impactType: ImpactType? = null,
            notificationType: NotificationType? = null
    )

}
