/*
 * Runs at most one trigger actor at a time while its owner is started. Each list emitted by the
 * trigger source is mapped to actors through actionsByType. checkAndRun then picks the first actor
 * whose shouldTrigger holds, cancels and awaits the previous job, and stores the new one.
 */
package level.travel.presentation.user_story.trigger

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import level.travel.presentation.TriggerSource
import level.travel.presentation.TriggerType
import level.travel.presentation.user_story.trigger.actors.PushPermissionTrigger
import level.travel.presentation.user_story.trigger.actors.RateAppTrigger
import level.travel.presentation.user_story.trigger.actors.SurveySupplierTrigger
import level.travel.presentation.user_story.trigger.actors.TriggerActor

internal class TriggerViewModel(
    lifecycle: LifecycleOwner,
    triggerProvider: TriggerSource,
    actionSurveySupplier: SurveySupplierTrigger,
    actionRateApp: RateAppTrigger,
    actionPushPermission: PushPermissionTrigger
) {
    private var job: Job? = null

    /**
     * Types missing from this map are dropped by mapNotNull. List order sets priority: for
     * [RateApp, PushPermission] with rate-app declining, the push permission actor runs.
     */
    private val actionsByType = mapOf<TriggerType, TriggerActor>(
        TriggerType.SurveySupplier to actionSurveySupplier,
        TriggerType.RateApp to actionRateApp,
        TriggerType.PushPermission to actionPushPermission
    )

    init {
        // Collection is suspended while the owner is below STARTED and ends when its scope is
        // cancelled.
        lifecycle.lifecycleScope.launchWhenStarted {
            triggerProvider
                .triggers
                .collect {
                    checkAndRun(
                        actions = it.mapNotNull {
                            actionsByType[it]
                        }
                    )
                }
        }
    }

    // The running trigger is cancelled before the first applicable one is started
    private suspend fun checkAndRun(actions: List<TriggerActor>) {
        // When no actor qualifies, the previous job is still cancelled and job becomes null.
        job = actions
            .firstOrNull(TriggerActor::shouldTrigger)
            .also { job?.cancelAndJoin() }
            ?.invoke()
    }

    /**
     * Cancels without waiting and keeps the reference, so the next emission joins it before
     * replacing it.
     */
    fun cancel() {
        job?.cancel()
    }
}
