/*
 * Declares the client operations that ClientFacade implements, mixing RxJava return types with
 * suspend functions. Each caller must use a method in its matching style, either subscribing to
 * Single, Maybe, Flowable or Completable or calling from a coroutine. A few methods return
 * NetworkResult or Retrofit's Result, which carry failures as values instead of signalling them as
 * errors.
 */
package level.travel.business_logic.facade.client

import retrofit2.adapter.rxjava2.Result
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.Single
import level.travel.model.enums.AuthType
import level.travel.model.plain_object.ClientFeature
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.network.NetworkResult
import org.json.JSONObject

interface ClientFacade2 {
    fun fetchClientTourists(authToken: String): Maybe<List<ClientTouristPlainObject>>
    fun checkEmailExists(email: String): Single<Boolean>
    /**
     * Because orderCode has a default while orderId follows it, a caller that omits orderCode must
     * name orderId, as in fetchOrder(token, orderId = 42).
     */
    fun fetchOrder(
        authToken: String?, orderCode: String? = null, orderId: Int
    ): Maybe<ClientOrderPlainObject>

    suspend fun fetchOrders(authToken: String?, page: Int, limit: Int): List<ClientOrderPlainObject>
    fun checkEmailAvailable(email: String): Single<Boolean>
    fun checkPhoneExists(phone: String): Single<NetworkResult<ClientExistPlainObject>>
    suspend fun sendOtpSms(
        phone: String, type: Int, event: SendOtpSmsPlainObject.Event
    ): Boolean

    suspend fun registerClient(json: JSONObject?, type: AuthType?): ClientResponse
    fun verifyOtp(id: Int, otpCode: String): Single<Boolean>
    suspend fun loginClient(login: String?, password: String?, wishListId: String?): ClientResponse
    /**
     * A plain synchronous call, unlike its neighbours: it returns a list directly, with no stream
     * or suspension.
     */
    fun getClientFeatures(): List<ClientFeature>
    fun getLocalClient(): Flowable<ClientPlainObject>
    fun loadLocalClient(): Maybe<ClientPlainObject>
    fun removeLocalClient(): Single<Boolean>
    fun saveLocalClient(client: ClientPlainObject): Completable
    suspend fun resetPassword(email: String?, password: String?): Boolean
    suspend fun checkResetPasswordToken(token: String): Boolean
    suspend fun confirmEmail(email: String): Boolean
    fun registerPushToken(
        authToken: String,
        pushToken: String
    ): Completable

    fun getClientProfile(authToken: String): Single<Result<ClientResponse>>
}
