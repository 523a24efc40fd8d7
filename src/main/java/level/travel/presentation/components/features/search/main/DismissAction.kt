/*
 * No-argument action that forwards straight to the callbacks' onDismiss.
 */
package level.travel.presentation.components.features.search.main

private class DismissAction(private val callbacks: MainCallbacks) : () -> Unit {

    override fun invoke() {
        callbacks.onDismiss()
    }

}
