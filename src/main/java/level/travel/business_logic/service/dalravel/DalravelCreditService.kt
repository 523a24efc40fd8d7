/*
 * Defines the Dalravel credit contract: createDalravelCredit opens a credit from an amount and
 * payment type, and every other call addresses an existing credit by its Long id, passing the auth
 * token along each time.
 */
package level.travel.business_logic.service.dalravel

import java.io.File

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.CustomerInfoPO
import level.travel.model.plain_object.pay_late.DalravelCreditPO
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import level.travel.model.plain_object.pay_late.PhotoPO
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields

import io.reactivex.Single

/**
 * Dalravel credit operations. Every call takes the caller's auth token and returns a Single that
 * emits once or fails.
 */
interface DalravelCreditService {
    fun createDalravelCredit(authToken: String, amount: Int, paymentType: PaymentType): Single<DalravelCreditResponsePO>
    fun fetchDalravelCredit(authToken: String, id: Long): Single<DalravelCreditPO>
    fun signDalravelCredit(authToken: String, id: Long): Single<DalravelCreditPO>
    /**
     * Sends one file for the given required-field page of the credit and emits the resulting
     * PhotoPO.
     */
    fun attachFile(authToken: String, id: Long, docPage: DalravelRequiredFields, file: File): Single<PhotoPO>
    fun updateCustomerInfo(authToken: String, id: Long, credit: CustomerInfoPO): Single<DalravelCreditResponsePO>
}
