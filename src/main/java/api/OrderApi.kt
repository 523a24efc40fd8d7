/*
 * Order calls: prebuild an order from a request, list the payment methods of an order, create an
 * order, and request its cancellation. Prebuild and payment methods both send all_payment_methods
 * as true unless told otherwise. Create and cancellation require a token, while prebuild accepts a
 * null token, which Retrofit leaves out of the query.
 */
package api

import level.travel.model.plain_object.order.common.request.OrderCancellationRequestPlainObject
import level.travel.model.plain_object.order.common.request.OrderRequestPlainObject
import level.travel.model.plain_object.order.common.response.OrderCancellationResponsePlainObject
import level.travel.model.plain_object.order.create.response.OrderCreateResponse
import level.travel.model.plain_object.order.payment_method.OrderPaymentMethodsResponse
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface OrderApi {
    /**
     * token has a default placed before the required request parameter. A caller that skips the
     * token must therefore pass request by name.
     */
    @POST("orders/prebuild")
    fun preBuildOrder(
        @Query("auth_token") token: String? = null,
        @Body request: OrderRequestPlainObject,
        @Query("all_payment_methods") showAll: Boolean = true
    ): Single<OrderPreBuildResponse>

    @GET("orders/{id}/payment_methods")
    fun getPaymentMethods(
        @Path("id") orderId: Int,
        @Query("all_payment_methods") showAll: Boolean = true
    ): Single<OrderPaymentMethodsResponse>

    @POST("orders/create")
    fun createOrder(
        @Query("auth_token") token: String,
        @Body request: OrderRequestPlainObject
    ): Single<OrderCreateResponse>

    /**
     * A suspend call, unlike the other three Single calls here; the cancellation data goes in the
     * JSON body.
     */
    @POST("orders/{id}/cancellation_request")
    suspend fun requestCancellation(
        @Path("id") orderId: Int,
        @Query("auth_token") token: String,
        @Body request: OrderCancellationRequestPlainObject
    ): OrderCancellationResponsePlainObject
}
