package level.travel.business_logic.use_case.common

interface StringCallbackHandler {
    /**
     * Takes a consumer for string results and a separate completion callback.
     */
    fun handleResult(onResult: (String) -> Unit, onComplete: () -> Unit)
}
