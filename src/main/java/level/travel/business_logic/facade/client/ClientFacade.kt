/*
 * Coordinates client account, order, tourist and profile operations between a network service, a
 * local store and a preferences repository. Tourist and order reads combine two sources. Tourists
 * come from the cache before the network. Orders come from the network and fall back to the cache
 * on failure. Many Rx methods move subscription onto Schedulers.io(), while most suspend methods
 * forward straight to the network service and leave threading to the caller's coroutine context.
 * Logout chains a network call, a local delete and a Crashlytics key reset, in that order.
 */
package level.travel.business_logic.facade.client

import retrofit2.adapter.rxjava2.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import level.travel.TravelLogger
import level.travel.business_logic.factory.ClientFeatureFactory
import level.travel.business_logic.service.client.IClientLocalService
import level.travel.business_logic.service.client.ClientService
import level.travel.model.dto.ClientDto
import level.travel.model.enums.AuthType
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.ClientFeature
import level.travel.model.plain_object.NotificationsResponse
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.util.extensions.toNetworkResult
import org.json.JSONObject
import app.storage2.ClientFeatureRepository
import java.io.File
import java.io.IOException

class ClientFacade(
    private val clientNetworkService: ClientService,
    private val clientLocalService: IClientLocalService,
    private val clientFeaturesPrefs: ClientFeatureRepository
) : ClientFacade2 {

    // Cached tourists first; if there are none, load them from the network and cache them
    override fun fetchClientTourists(authToken: String): Maybe<List<ClientTouristPlainObject>> {
        val localTourists = clientLocalService.getTourists(authToken)
        // doOnSuccess saves under the same authToken, so the next call with that token is served
        // from the cache; if the network Maybe completes empty, nothing is saved.
        val networkTourists = clientNetworkService.fetchTourists(authToken)
            .doOnSuccess { clientLocalService.saveTourists(authToken, it) }
        // The network Maybe is only subscribed when the local Maybe completes empty; an error from
        // the local lookup propagates as is and the network is not tried, and no scheduler is set
        // here.
        return localTourists.switchIfEmpty(networkTourists)
    }

    override fun checkEmailExists(email: String): Single<Boolean> {
        return clientNetworkService.removeClient(email)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchOrder(
        authToken: String?, orderCode: String?, orderId: Int,
    ): Maybe<ClientOrderPlainObject> {
        return clientNetworkService.fetchOrder(authToken, orderCode, orderId)
            .subscribeOn(Schedulers.io())
            .flatMapMaybe {
                // toNetworkResult turns the Retrofit Result into Success, Error or Loading; Error
                // keeps its cause inside a NetworkException, Loading becomes an ApiException with
                // its message, and the else branch cannot be reached with Success, which is
                // matched above.
                when (val result = it.toNetworkResult()) {
                    is Success -> Maybe.just(result.data.order)
                    else -> {
                        // On failure the cached order is used; the error is emitted only if there is none
                        val networkException = when (result) {
                            is Error -> NetworkException(result.cause)
                            is Loading -> ApiException(result.message)
                            else -> IllegalStateException("Success result is not possible")
                        }
                        // The cache is looked up by orderId only, so orderCode plays no part in
                        // the fallback, and a cached order hides the network error from the
                        // subscriber.
                        clientLocalService.fetchOrder(orderId)
                            .switchIfEmpty(Maybe.error(networkException))
                    }
                }
            }
    }

    // Falls back to the cached orders of the page when the network request fails
    override suspend fun fetchOrders(
        authToken: String?, page: Int, limit: Int
    ): List<ClientOrderPlainObject> {
        return try {
            // Only IOException triggers the fallback, and other exceptions propagate to the
            // caller; an IOException thrown by saveOrders is caught as well, after which the
            // cached page is returned.
            val response = clientNetworkService.fetchOrders(authToken, page, limit)
            // Orders are cached by page alone, not by limit: after page 2 loads with limit 20, a
            // later failing call for page 2 with limit 50 returns those same 20 cached orders.
            clientLocalService.saveOrders(page, response.orders)
            response.orders
        } catch (error: IOException) {
            // The exception is recorded through TravelLogger even though the caller then gets a
            // normal result from the cache.
            TravelLogger.recordException(error)
            clientLocalService.fetchOrders(page)
        }
    }

    override fun checkEmailAvailable(email: String): Single<Boolean> {
        return clientNetworkService.confirmClient(email)
            .subscribeOn(Schedulers.io())
    }

    override fun checkPhoneExists(phone: String): Single<NetworkResult<ClientExistPlainObject>> {
        return clientNetworkService.checkClientExists(phone)
            .subscribeOn(Schedulers.io())
    }

    override suspend fun sendOtpSms(
        phone: String, type: Int, event: SendOtpSmsPlainObject.Event
    ): Boolean {
        return clientNetworkService.sendOtpSms(phone, type, event)
    }

    override suspend fun registerClient(json: JSONObject?, type: AuthType?): ClientResponse {
        return clientNetworkService.loginClient(json, type)
    }

    override fun verifyOtp(id: Int, otpCode: String): Single<Boolean> {
        return clientNetworkService.updateOrderStatus(id, otpCode)
            .subscribeOn(Schedulers.io())
    }

    override suspend fun loginClient(
        login: String?, password: String?, wishListId: String?
    ): ClientResponse {
        return clientNetworkService.registerClient(login, password, wishListId)
    }

    /**
     * A null from the repository falls back to the factory defaults; an empty saved list is not
     * null and is returned as is.
     */
    override fun getClientFeatures(): List<ClientFeature> {
        return clientFeaturesPrefs.loadClientFeatures()
            ?: ClientFeatureFactory.getClientFeatures()
    }

    override fun getLocalClient(): Flowable<ClientPlainObject> {
        return clientLocalService.observeClient()
            .subscribeOn(Schedulers.io())
    }

    override fun loadLocalClient(): Maybe<ClientPlainObject> {
        return clientLocalService.fetchClientMaybe()
            .subscribeOn(Schedulers.io())
    }

    override fun removeLocalClient(): Single<Boolean> {
        return clientLocalService.deleteClient()
            .subscribeOn(Schedulers.io())
    }

    override fun saveLocalClient(client: ClientPlainObject): Completable {
        return clientLocalService.saveClient(client)
            .subscribeOn(Schedulers.io())
    }

    override suspend fun resetPassword(email: String?, password: String?): Boolean {
        // Null email or password become empty strings before reaching the network service, so null
        // input is passed on rather than rejected here.
        return clientNetworkService.resetPassword(email.orEmpty(), password.orEmpty())
    }

    override suspend fun checkResetPasswordToken(token: String): Boolean =
        clientNetworkService.checkResetPasswordToken(token)

    override suspend fun confirmEmail(email: String): Boolean =
        clientNetworkService.confirmEmail(email)

    override fun registerPushToken(
        authToken: String,
        pushToken: String
    ): Completable {
        // The push token goes out with the fixed third argument "fcm"; no scheduler is applied
        // here, unlike most Rx methods in this class.
        return clientNetworkService.changePassword(authToken, pushToken, "fcm")
    }

    /**
     * No subscribeOn is applied; failures wrapped by Retrofit's Result arrive as a value rather
     * than as a Single error.
     */
    override fun getClientProfile(authToken: String): Single<Result<ClientResponse>> {
        return clientNetworkService.fetchClient(authToken)
    }

    /**
     * Not declared in ClientFacade2, so this method and the ones below are reachable only through
     * the concrete ClientFacade type.
     */
    fun getNotifications(
        authToken: String
    ): Single<NetworkResult<NotificationsResponse>> {
        return clientNetworkService.fetchNotifications(authToken)
    }

    /**
     * doOnSuccess resets the Crashlytics clientId key to -1 for any successful emission, whether
     * true or false; if the network call or the delete fails, the key keeps its value.
     */
    fun logout(client: ClientDto): Single<Boolean> {
        val token = client.authToken
        // Without a token no network call is made; an error naming the client id is logged and
        // false is emitted, leaving the local client in place.
        if (token == null) {
            TravelLogger.logError("Отсутствует токен у ClientPlainObject ${client.id}")
            return Single.just(false)
        }
        // A true response from the server leads to deleting the local client, whose Single becomes
        // the result; false skips the delete and emits false.
        return clientNetworkService.logoutClient(token)
            .flatMap { response ->
                if (response) clientLocalService.deleteClient()
                else Single.just(false)
            }
            .doOnSuccess { FirebaseCrashlytics.getInstance().setCustomKey("clientId", -1) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The file is handed to the network service unchanged and the upload is subscribed on the IO
     * scheduler.
     */
    fun updateAvatar(token: String, imageAvatar: File): Single<Result<ClientResponse>> {
        return clientNetworkService.uploadAvatar(token, imageAvatar)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Follows the same pattern as updateAvatar: the update body is passed through and subscribed
     * on IO.
     */
    fun updateClient(token: String, client: ClientUpdatePlainObject): Single<Result<ClientResponse>> {
        return clientNetworkService.updateClient(token, client)
            .subscribeOn(Schedulers.io())
    }
}
