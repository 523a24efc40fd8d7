/*
 * Callbacks for the end of the 3DS method step or its failure.
 */
package payment.threeds

interface ThreeDsMethodListener {
    fun onMethodCompleted()
    fun onError(exception: Throwable)
}
