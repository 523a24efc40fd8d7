package level.travel.presentation.user_story.trigger.actors

import kotlinx.coroutines.Job

/**
 * shouldTrigger is a synchronous gate, and invoke only starts the work and returns its Job.
 */
interface TriggerActor {
    fun shouldTrigger(): Boolean
    operator fun invoke(): Job  // Invoke the trigger action asynchronously
}
