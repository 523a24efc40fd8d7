/*
 * A Task whose runOnce runs the given block and returns -1.
 */
package task.queue

class BlockTask(name: String, cancelable: Boolean, private val block: () -> Unit) : Task(name, cancelable) {
    override fun runOnce(): Long {
        block()
        return -1L
    }
}
