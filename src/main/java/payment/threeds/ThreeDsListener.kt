/*
 * Callbacks for the end of a 3-D Secure challenge or authentication, or its failure.
 */
package payment.threeds

interface ThreeDsListener {
    fun onChallengeCompleted(cRes : String?, threeDSSessionData : String?)
    fun onAuthenticationCompleted(md : String?, paRes : String?)
    fun onError(exception: Throwable)
}
