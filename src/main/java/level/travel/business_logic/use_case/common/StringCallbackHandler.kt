/*
 * Contract taking a string-receiving dialog callback and an acceptance callback.
 */
package level.travel.business_logic.use_case.common

interface StringCallbackHandler {
    fun handleResult(
        onDialogShown: (String) -> Unit,
        onUpdateAccepted: () -> Unit
    )
}
