package level.travel.business_logic.service.apps_flyer

/**
 * Executor for AppsFlyer tasks.
 */
interface TaskRunner {
    /**
     * The task may run later on another thread.
     */
    fun execute(task: () -> Unit)
}
