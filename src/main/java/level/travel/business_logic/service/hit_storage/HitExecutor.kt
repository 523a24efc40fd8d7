/*
 * Accepts a no-argument task to run; the implementation decides on which thread and when.
 */
package level.travel.business_logic.service.hit_storage

interface HitExecutor {
    fun execute(task: () -> Unit)
}
