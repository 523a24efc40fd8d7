/*
 * Logs a client in by password, SMS code or OAuth token on the IO dispatcher. It then saves the
 * returned client locally and deletes the local wish list whose id the response carries. When both
 * an auth token and a push token exist, it registers the push token. Every outcome comes back as a
 * Result: an HttpException is converted with toApiException, and any other throwable is wrapped
 * unchanged.
 */
package level.travel.business_logic.use_case.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.push.PushTokenSource
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.model.dto.client.Credentials
import level.travel.model.exceptions.toApiException
import level.travel.model.plain_object.client.ClientResponse
import retrofit2.HttpException

class LoginUseCase(
    private val clientFacade: ClientFacade2,
    private val networkListener: INetworkListener,
    private val wishListFacade: WishListFacadeApi,
    private val pushFacade: PushTokenSource
) : LoginUseCaseContract {

    override suspend operator fun invoke(credentials: Credentials): Result<ClientResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response: ClientResponse = networkListener.runWithRetryWhenConnected {
                    // Password and Sms both call loginClient with the saved wish list id. Sms
                    // removes every "+" from the phone and sends the code as the password, so
                    // "+15550100" is sent as "15550100". OAuth calls registerClient with the token
                    // as json and passes no wish list id.
                    when (credentials) {
                        is Credentials.Password -> clientFacade.loginClient(
                            login = credentials.login,
                            password = credentials.password,
                            wishListId = wishListFacade.getSavedWishListId()
                        )
                        is Credentials.Sms -> clientFacade.loginClient(
                            login = credentials.phone.replace("+", ""),
                            password = credentials.code,
                            wishListId = wishListFacade.getSavedWishListId()
                        )
                        is Credentials.OAuth -> clientFacade.registerClient(
                            json = credentials.token,
                            type = credentials.authType
                        )
                    }
                }
                // Tags later crash reports with the logged-in client id.
                FirebaseCrashlytics.getInstance().setCustomKey("clientId", response.client.id)

                // Awaited before the wish list and push steps. If the local save throws, both are
                // skipped and the call ends in Result.failure.
                clientFacade.saveLocalClient(response.client).await()
                response.client.wishListId?.let { wishListFacade.deleteLocalWishList(it) }
                // Failing to register the push token must not fail the login itself
                response.client.authToken?.let { authToken ->
                    pushFacade.getPushToken()?.let { pushToken ->
                        try {
                            clientFacade.registerPushToken(authToken, pushToken).await()
                        } catch (e: Throwable) {
                            TravelLogger.recordException(e)
                        }
                    }
                }
                Result.success(response)
            } catch (t: HttpException) {
                // HttpException must stay caught before Throwable, or it would be returned
                // unconverted.
                Result.failure(t.toApiException())
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }
}
