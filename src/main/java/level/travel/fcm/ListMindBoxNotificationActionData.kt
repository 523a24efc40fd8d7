/*
 * Concrete ArrayList subclass holding ActionButtonPayload items; each override simply calls the
 * ArrayList implementation, so the list behaves exactly like a plain ArrayList.
 */
package level.travel.fcm

class ListMindBoxNotificationActionData : ArrayList<ActionButtonPayload>() {
    override val size: Int
        get() = super.size

    override fun contains(element: ActionButtonPayload): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ActionButtonPayload): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ActionButtonPayload): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ActionButtonPayload {
        return super.removeAt(index)
    }

    override fun remove(element: ActionButtonPayload): Boolean {
        return super.remove(element)
    }
}
