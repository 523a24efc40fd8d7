/*
 * Supplies the order feed's client, orders and analytics. fetchClient starts from the locally
 * stored client, refreshes it from the server using its auth token, and saves the fresh copy
 * before emitting it. fetchOrders loads one page of orders on the IO dispatcher. The two analytics
 * methods send events labelled "LandaTro", and reportScreenView also logs a visit event for the
 * stored client's id.
 */
package level.travel.presentation.user_story.client_profile.order_feed.interactor

import analytics2.AnalyticsTracker
import io.reactivex.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.hotel.HotelPackageOperations
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.TravelLogger
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.presentation.util.extensions.toNetworkResult
import dalravel.DalravelCreditApi

class LandaTroInteractor(
    private val clientFacade: ClientFacade2,
    private val analyticsFacade: AnalyticsTracker,
    private val hotelPackageFacade: HotelPackageOperations,
    private val dalravelFacade: DalravelCreditApi,
    private val logEvent: EventLogger) : LandaTroUseCase {

    override fun trackScreen() {
        analyticsFacade.logApplyButtonClick("LandaTro")
    }

    override fun fetchClient(): Maybe<ClientPlainObject> {
        // With no stored client or no auth token, the result is an empty Maybe. A Success emits
        // the server's client once it is saved, and an Error falls back to the stored client. A
        // Loading result completes empty unless its message is "client_not_found".
        return clientFacade.loadLocalClient().flatMap { localClient ->
            localClient.authToken?.let { authToken ->
                clientFacade.getClientProfile(authToken)
                    .flatMapMaybe { response: retrofit2.adapter.rxjava2.Result<ClientResponse> ->
                        when (val result = response.toNetworkResult()) {
                            is Success -> {
                                Maybe.just(result.data.client)
                                    .flatMap(::saveClient)
                            }
                            is Loading -> {
                                // The server no longer knows this client: drop the local copy
                                if (result.message == "client_not_found") {
                                    // If removal reports true, it becomes an ApiException, so
                                    // subscribers get an error instead of an empty result; false
                                    // completes empty.
                                    clientFacade.removeLocalClient()
                                        .flatMapMaybe<ClientPlainObject> { removed ->
                                        if (removed) {
                                            throw ApiException("client_not_found")
                                        } else {
                                            Maybe.empty<ClientPlainObject>()
                                        }
                                    }
                                } else {
                                    Maybe.empty<ClientPlainObject>()
                                }
                            }
                            is Error -> Maybe.just(localClient)
                        }
                    }
            } ?: Maybe.empty<ClientPlainObject>()
        }
    }

    override fun reportScreenView() {
        analyticsFacade.logScreenView("LandaTro")

        // If no client is stored, the Maybe completes without sending the visit event. Load errors
        // are only logged and never reach the caller.
        clientFacade.loadLocalClient().doOnSuccess {
            logEvent.logEvents(
                MindBoxEventFactory.visitOrderPage(
                    clientId = it.id))
        }.subscribeByError {
            TravelLogger.logError(it)
        }
    }

    override suspend fun fetchOrders(token: String,
                                     pageNumber: Int,
                                     pageLimit: Int): List<ClientOrderPlainObject> {
        // withContext runs the facade call on the IO dispatcher and resumes the caller with its
        // list; the token, page and limit pass through unchanged.
        return withContext(Dispatchers.IO) {
            clientFacade.fetchOrders(
                authToken = token,
                page = pageNumber,
                limit = pageLimit
            )
        }
    }

    private fun saveClient(client: ClientPlainObject):
            Maybe<ClientPlainObject> {
        // toSingleDefault emits the same client only after the save completes, so callers never
        // see an unsaved client. A save error fails the whole chain.
        return clientFacade.saveLocalClient(client)
            .toSingleDefault(client)
            .toMaybe()
    }
}
