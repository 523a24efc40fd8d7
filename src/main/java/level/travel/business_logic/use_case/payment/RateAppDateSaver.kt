/*
 * Each call stores the current time as the successful payment date in the rate-app store.
 */
package level.travel.business_logic.use_case.payment

import app.storage2.RateAppStateStore
import java.util.Date

class RateAppDateSaver (
    private val rateAppPrefs: RateAppStateStore,
): VoidAction {
    override operator fun invoke() {
        rateAppPrefs.setSuccessPaymentDate(Date())
    }
}
