package dalravel

import level.travel.business_logic.service.dalravel.DalravelCreditService
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.DalravelCreditPO
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import io.reactivex.Single

// Adapter Implementation
class DalravelCreditServiceAdapter(private val service: DalravelCreditService) : DalravelCreditApi {
    /**
     * Every method passes its arguments to the service unchanged and returns the service's
     * Single as is, so values and errors come straight from the service.
     */
    override fun payWithCredit(
        authToken: String,
        itemCount: Int,
        paymentType: PaymentType
    ): Single<DalravelCreditResponsePO> =
        service.createDalravelCredit(authToken, itemCount, paymentType)

    override fun fetchCredit(
        authToken: String,
        tripId: Long
    ): Single<DalravelCreditPO> = service.fetchDalravelCredit(authToken, tripId)

    override fun fetchCreditStatus(
        authToken: String,
        tripId: Long
    ): Single<DalravelCreditPO> = service.signDalravelCredit(authToken, tripId)
}
