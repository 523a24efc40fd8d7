package level.travel.business_logic.service.sms

/**
 * Starts listening for an incoming SMS message; the result tells whether listening has started.
 */
interface SmsRetrievalService {
    /**
     * Suspends until the outcome is known, so it must be called from a coroutine.
     */
    suspend fun startSmsRetriever(): Boolean
}
