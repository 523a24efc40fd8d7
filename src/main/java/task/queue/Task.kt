package task.queue

/**
 * A task is a unit of work scheduled in a [TaskQueue].
 */
abstract class Task(
    val name: String,
    val isCancelable: Boolean = true
) {
    var queue: TaskQueue? = null
        /**
         * Only code in this module can set the queue.
         */
        internal set

    internal var nextExecuteNanos = -1L

    abstract fun runOnce(): Long

    /** Attach this task to `queue` for the first time.  */
    fun attachQueue(queue: TaskQueue) {
        // Attaching again to the same queue does nothing. Attaching to a different queue throws.
        if (this.queue === queue) return
        if (this.queue != null) {
            throw IllegalStateException("task is in multiple queues")
        }
        this.queue = queue
    }

    override fun toString(): String {
        return name
    }
}
