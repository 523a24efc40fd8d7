package feedback

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.business_logic.service.feedback.NotificationType

/**
 * Haptic feedback through the device vibrator: one short pulse for an impact, longer and stronger
 * for heavier ones; a notification is one pulse for success and a double or triple for the others.
 */
class FeedbackService(context: Context) {

    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    fun performImpact(impactType: ImpactType) {
        val (millis, amplitude) = when (impactType) {
            ImpactType.LIGHT, ImpactType.SOFT -> 10L to 60
            ImpactType.MEDIUM -> 20L to 120
            ImpactType.HEAVY, ImpactType.RIGID -> 30L to 255
        }
        vibrator?.vibrate(VibrationEffect.createOneShot(millis, amplitude))
    }

    fun performNotification(notificationType: NotificationType) {
        val timings = when (notificationType) {
            NotificationType.SUCCESS -> longArrayOf(0, 20)
            NotificationType.WARNING -> longArrayOf(0, 20, 80, 20)
            NotificationType.FAILURE -> longArrayOf(0, 20, 60, 20, 60, 20)
        }
        vibrator?.vibrate(VibrationEffect.createWaveform(timings, -1))
    }
}
