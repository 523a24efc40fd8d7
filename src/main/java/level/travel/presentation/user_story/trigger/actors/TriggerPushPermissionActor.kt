/*
 * Shows the push-permission popup after a two-second delay unless permission is already granted or
 * the popup was shown within the last 30 days. invoke runs in the activity's lifecycle scope and
 * stores the show date that the next shouldTrigger call reads.
 */
package level.travel.presentation.user_story.trigger.actors

import androidx.lifecycle.LifecycleCoroutineScope
import app.storage2.PushPermissionStore
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import level.travel.presentation.user_story.popup.PopupLauncher
import org.joda.time.DateTime

class TriggerPushPermissionActor(
    private val activityScope: LifecycleCoroutineScope,
    private val popupRouter: PopupLauncher,
    private val pushPermissionPrefs: PushPermissionStore
) : PushPermissionTrigger {

    private companion object {
        private val DELAY_DURATION = 2.toDuration(DurationUnit.SECONDS)
    }

    override fun shouldTrigger(): Boolean {
        if (pushPermissionPrefs.isPermissionGranted()) return false

        val lastShowDate = pushPermissionPrefs.getLastShowDate()
        // A null date means the popup was never shown; otherwise a 30-day cooldown applies.
        if (lastShowDate != null && DateTime(lastShowDate).plusDays(30).isAfterNow) {
            return false
        }
        return true
    }

    override fun invoke(): Job = activityScope.launch {
        delay(DELAY_DURATION)
        popupRouter.showPushPermission()
        // The date is written only after the popup call, so cancelling during the delay leaves the
        // cooldown unchanged.
        pushPermissionPrefs.setLastShowDate(Date())
    }
}
