/*
 * Decides whether to ask for an app review and then requests it. shouldTrigger requires both
 * cooldowns to have passed, an interest signal and no recent crash. invoke requests the review in
 * the activity's lifecycle scope and, on success, logs the event and resets the stored state that
 * shouldTrigger reads.
 */
package level.travel.presentation.user_story.trigger.actors

import androidx.lifecycle.LifecycleCoroutineScope
import app.review.ReviewPrompter
import app.storage2.RateAppStateStore
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.use_case.common.EventLogger
import org.joda.time.DateTime

class TriggerRateAppActor(
    private val activityScope: LifecycleCoroutineScope,
    private val rateAppService: ReviewPrompter,
    private val rateAppPrefs: RateAppStateStore,
    private val logEvent: EventLogger,
    private val cacheService: CacheService,
) : RateAppTrigger {

    companion object {}

    override fun shouldTrigger(): Boolean {
        rateAppPrefs.getShowDate()?.let {
            if (DateTime(it).plusDays(90).isAfterNow) return false
        }
        rateAppPrefs.getFailActualizationDate()?.let {
            if (DateTime(it).plusDays(1).isAfterNow) return false
        }

        // Interest means at least three favorite hotels, at least three shared hotels, or a
        // successful payment within the last 90 days.
        val isInterested = rateAppPrefs.getFavoriteHotels().size >= 3 ||
                rateAppPrefs.getSharedHotels().size >= 3 ||
                rateAppPrefs.getSuccessPaymentDate()?.let {
                    !DateTime(it).plusDays(90).isBeforeNow
                } ?: false
        if (!isInterested) return false

        // Since app hasn't crashed for a month.
        val latestCrashTs = cacheService.getLong(
            "LATEST_CRASH_TIMESTAMP", 0L
        )
        // With no stored crash the default of 0 is the epoch, so the 30-day window is long past
        // and this check passes.
        if (DateTime(latestCrashTs).plusDays(30).isAfterNow) return false

        return true
    }

    override fun invoke(): Job = activityScope.launch {
        if (rateAppService.isAvailable().not()) return@launch

        delay(3000)

        if (rateAppService.requestReview()) {
            logEvent(AnalyticsEventFactory.trackRateAppShown())

            rateAppPrefs.setShowDate(Date())
            // Clearing the interest signals means a later prompt needs fresh interest on top of
            // the 90-day show cooldown.
            rateAppPrefs.setSuccessPaymentDate(null)
            rateAppPrefs.clearFavoriteHotels()
            rateAppPrefs.clearSharedHotels()
        }
    }
}
