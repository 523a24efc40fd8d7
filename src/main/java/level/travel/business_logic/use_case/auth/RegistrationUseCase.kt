/*
 * Registers a new client over the network, then updates local and push state from the result.
 * invoke runs the register call on the IO dispatcher and maps the response to a NetworkResult. On
 * Success it tags crash reports with the client id, deletes the local wish list whose id the
 * response carries, and saves the client through saveClient. It then links a push token when both
 * an auth token and a push token are present. Exceptions never escape: they come back as Error.
 */
package level.travel.business_logic.use_case.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.service.client.ClientService
import level.travel.model.plain_object.client.ClientResponse
import io.reactivex.schedulers.Schedulers
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.util.extensions.toNetworkResult
import org.json.JSONObject
import app.push.PushTokenSource
import java.io.IOException

class RegistrationUseCase(
    private val clientFacade: ClientFacade2,
    private val networkListener: INetworkListener,
    private val wishListFacade: WishListFacadeApi,
    private val pushFacade: PushTokenSource,
    private val clientNetworkService: ClientService,
) : ClientRegistrationApi {

    /**
     * Stores the registered client on success and passes the result on unchanged.
     * */
    private fun saveClient(authResult: NetworkResult<ClientResponse>): Single<out NetworkResult<ClientResponse>> {
        // toSingleDefault re-emits the same result after the save completes, so a failed save
        // becomes an error of the Single rather than a Success.
        return when (authResult) {
            is Success -> clientFacade.saveLocalClient(authResult.data.client).toSingleDefault(authResult)
            is Error<*>, is Loading<*> -> Single.just(authResult)
        }
    }

    override suspend operator fun invoke(
        name: String,
        family: String,
        email: String,
        phone: String,
        promotions: Boolean,
        token: JSONObject?,
        provider: String?
    ) = withContext(Dispatchers.IO) {
        return@withContext try {
            // The local wish-list deletion and the client save sit inside this block along with
            // the request; await suspends until the chain emits.
            val registerResult = networkListener.runWithRetryWhenConnected {
                clientNetworkService.register(
                    email = email,
                    name = name,
                    family = family,
                    phone = phone,
                    wishListId = wishListFacade.getSavedWishListId(),
                    facebookToken = token,
                    facebookId = provider,
                    promotions = promotions
                )
                    .subscribeOn(Schedulers.io())
                    .map { it.toNetworkResult() }
                    .doOnSuccess {
                        if (it is Success) {
                            // Runs before the deletion and the save, so later crashes in the chain
                            // already carry the client id.
                            FirebaseCrashlytics.getInstance().setCustomKey("clientId", it.data.client.id)
                        }
                    }
                    .doOnSuccess {
                        if (it is Success) {
                            // Deletion happens only when the response has a non-null wish-list id.
                            it.data.client.wishListId?.let { wishListId ->
                                wishListFacade.deleteLocalWishList(wishListId)
                            }
                        }
                    }
                    .flatMap(this@RegistrationUseCase::saveClient)
                    .await()
            }

            when (registerResult) {
                is Success -> {
                    // Without an auth token, the registration Success is returned as-is and push
                    // registration is skipped.
                    val authToken =
                        registerResult.data.client.authToken ?: return@withContext registerResult
                    val podClientToken = pushFacade.getPushToken() ?: return@withContext registerResult
                    // If this call fails, await throws into the catch blocks, so a completed
                    // registration is reported as Error.
                    clientFacade.registerPushToken(authToken, podClientToken)
                        .await()
                    registerResult
                }

                is Error<*>, is Loading<*> -> registerResult
            }
        } catch (ex: IOException) {
            // IOExceptions are wrapped without being recorded.
            Error(ex)
        } catch (t: Throwable) {
            // Any other failure is recorded before being wrapped.
            TravelLogger.recordException(t)
            Error(t)
        }
    }
}
