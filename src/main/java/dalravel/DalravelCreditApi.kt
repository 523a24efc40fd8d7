package dalravel

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.DalravelCreditPO
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import io.reactivex.Single

// API Interface
interface DalravelCreditApi {
    /**
     * The auth token is passed with every call, and each result arrives as a single Single
     * emission.
     */
    fun payWithCredit(
        authToken: String,
        itemCount: Int,
        paymentType: PaymentType
    ): Single<DalravelCreditResponsePO>

    /**
     * Both lookups take the same token and trip id and return the same DalravelCreditPO type.
     */
    fun fetchCredit(authToken: String, tripId: Long): Single<DalravelCreditPO>
    fun fetchCreditStatus(authToken: String, tripId: Long): Single<DalravelCreditPO>
}
