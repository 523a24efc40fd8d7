/*
 * Logs task events at fine level as the queue name, the message padded to 22 characters, and the
 * task name. formatDuration rounds nanoseconds to µs, ms or s in a six-wide field.
 */
package task.queue

internal fun log(task: Task, queue: TaskQueue, message: String) {
    logMessage(task, queue, message)
}

internal fun formatDuration(ns: Long): String {
    val s = when {
        // Negative values subtract half a unit, so rounding goes away from zero. For example,
        // -1500 ns gives -2000 / 1000 = -2 µs.
        ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
        ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
        ns <= 0 -> "${(ns - 500) / 1000} µs"
        ns < 999500 -> "${(ns + 500) / 1000} µs"
        // For example, 1,499,999 ns gives (1,499,999 + 500,000) / 1,000,000 = 1 ms.
        ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
        else -> "${(ns + 500000000) / 1000000000} s "
    }

    return String.format("%6s", s)
}

private fun logMessage(task: Task, queue: TaskQueue, message: String) {
    val logger = TaskLoggers.instance.logger()
    logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}
