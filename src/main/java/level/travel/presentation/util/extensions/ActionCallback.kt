/*
 * Callback with one method, called when an action has completed.
 */
package level.travel.presentation.util.extensions

interface ActionCallback {
    fun onComplete()
}
