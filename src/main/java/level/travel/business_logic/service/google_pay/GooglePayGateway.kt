/*
 * Declares a payment-data load that returns a Completable and a readiness check that returns an
 * Observable.
 */
package level.travel.business_logic.service.google_pay

import io.reactivex.Completable
import io.reactivex.Observable

interface GooglePayGateway {

    fun loadPaymentData(totalPrice: Int, gateway: String, merchantName: String, merchantId: String): Completable

    fun isReadyToPay(): Observable<Boolean>
}
