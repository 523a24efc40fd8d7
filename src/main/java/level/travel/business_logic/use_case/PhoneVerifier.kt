package level.travel.business_logic.use_case

import api.ErrorResponse
import io.reactivex.Single
import io.reactivex.Completable

/**
 * sendCode reports failure as an ErrorResponse value; verify gives no response body.
 */
interface PhoneVerifier {
    /**
     * Sends auth code to user and returns error response if error occurred
     */
    fun sendCode(creditId: Long, phone: String): Single<ErrorResponse>

    /**
     * Verifies auth code sent previously to [phone] number
     */
    fun verify(creditId: Long, phone: String, code: String): Completable
}
