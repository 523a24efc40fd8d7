/*
 * Declares the Retrofit endpoints for a client account: existence checks, OTP and password
 * sign-in, password restore, signup, profile read and update, notifications, orders, push device
 * registration, tourists, search history, attachments, feature flags and email or phone
 * confirmation. Calls tied to a signed-in client send its token as the auth_token query parameter.
 * Calls typed Single of Result never signal onError for an HTTP or I/O failure. Instead they emit
 * a Result that holds either the Response or the error, so callers must inspect that value rather
 * than rely on an error callback.
 */
package api

import retrofit2.adapter.rxjava2.Result
import level.travel.model.plain_object.ClientFeatureResponse
import level.travel.model.plain_object.NotificationsResponse
import level.travel.model.plain_object.auth.AuthLoginPlainObject
import level.travel.model.plain_object.auth.AuthRegister
import level.travel.model.plain_object.auth.ChangePasswordRequestPlainObject
import level.travel.model.plain_object.auth.ConfirmEmailPlainObject
import level.travel.model.plain_object.auth.ConfirmPhonePlainObject
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.model.plain_object.client.AttachmentResponsePlainObject
import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdateRequest
import level.travel.model.plain_object.client.SimpleClientResponse
import level.travel.model.plain_object.client.order.ClientOrderResponse
import level.travel.model.plain_object.client.order.ClientOrdersResponse
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.model.plain_object.search.SearchHistoryPlainObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Suspend methods return the body directly, and Retrofit throws HttpException on a non-2xx reply;
 * the rest return Single, Maybe or Completable.
 */
interface ClientApi {
    /**
     * Same endpoint as checkPhoneExists, queried by email; this response is not wrapped in
     * Result.
     */
    @GET("client/exists")
    fun checkEmailExists(@Query("email") email: String): Single<SimpleClientResponse>

    /**
     * Same path as checkEmailExists but wrapped in Result, so a non-2xx reply still reaches the
     * caller with its Response and error body.
     */
    @GET("client/exists")
    fun checkPhoneExists(@Query("phone") phone: String): Single<Result<ClientExistPlainObject>>

    @POST("client/send_otp_sms")
    suspend fun sendOtpSms(@Body body: SendOtpSmsPlainObject): SimpleClientResponse

    /**
     * Returns the same ClientResponse type that getClient and register wrap, so the signed-in
     * client can be read straight from the login reply.
     */
    @POST("client/auth")
    suspend fun login(@Body body: AuthLoginPlainObject): ClientResponse

    /**
     * The email travels as a query parameter on a POST, with no request body.
     */
    @POST("client/restore_password")
    fun restorePassword(@Query("email") email: String): Single<SimpleClientResponse>

    /**
     * The reset token is sent as the reset_password_token query parameter, while resetPassword
     * sends its data as a JSON body.
     */
    @POST("client/check_restore_password_token")
    suspend fun checkRestorePasswordToken(@Query("reset_password_token") token: String): SimpleClientResponse

    @POST("client/reset_password")
    suspend fun resetPassword(@Body body: ChangePasswordRequestPlainObject): SimpleClientResponse

    /**
     * Wrapped in Result, so a rejected signup arrives as a Result holding the Response, and its
     * error body stays readable.
     */
    @POST("client/signup")
    fun register(@Body body: AuthRegister): Single<Result<ClientResponse>>

    @POST("client/logout")
    fun logout(@Query("auth_token") token: String): Single<SimpleClientResponse>

    @GET("client/show")
    fun getClient(@Query("auth_token") token: String): Single<Result<ClientResponse>>

    /**
     * Shares the client/update path with updateClientWithAvatar. This variant sends a JSON body,
     * while that one sends a multipart request carrying only the avatar part.
     */
    @POST("client/update")
    fun updateClient(
        @Query("auth_token") token: String,
        @Body body: ClientUpdateRequest
    ): Single<Result<ClientResponse>>

    /**
     * A Completable ignores any reply body; it completes on a 2xx reply and errors otherwise.
     */
    @POST("client/survey_done")
    fun markSurveyDone(@Query("auth_token") token: String): Completable

    @Multipart
    @POST("client/update")
    fun updateClientWithAvatar(
        @Query("auth_token") token: String,
        @Part avatar: MultipartBody.Part
    ): Single<Result<ClientResponse>>

    @GET("mobile_notifications")
    fun getNotifications(@Query("auth_token") token: String): Single<Result<NotificationsResponse>>

    /**
     * A null token leaves auth_token out of the query entirely. Pages are selected by page_number
     * and page_limit. all_payment_methods is sent as true unless the caller passes false.
     */
    @GET("client/orders")
    suspend fun fetchOrders(
        @Query("auth_token") token: String?,
        @Query("page_number") page: Int,
        @Query("page_limit") limit: Int,
        @Query("all_payment_methods") showAll: Boolean = true
    ): ClientOrdersResponse

    /**
     * Both token and pin may be null, and each null one is dropped from the query, so an order can
     * be requested with either one alone.
     */
    @GET("client/orders/{id}")
    fun fetchOrder(
        @Path("id") orderId: Int,
        @Query("auth_token") token: String?,
        @Query("pin") pin: String?,
        @Query("all_payment_methods") showAll: Boolean = true
    ): Single<Result<ClientOrderResponse>>

    /**
     * platform is sent as android unless the caller overrides it. The push token and its type go
     * in the query, not in a body.
     */
    @POST("devices")
    fun attachPushToken(
        @Query("auth_token") token: String,
        @Query("push_token") pushToken: String,
        @Query("push_type") pushType: String,
        @Query("platform") platform: String = "android"
    ): Completable

    @GET("client/tourists")
    fun getTourists(@Query("auth_token") token: String): Maybe<List<ClientTouristPlainObject>>

    @GET("client/search_history")
    suspend fun getSearchHistory(@Query("auth_token") token: String): SearchHistoryPlainObject

    /**
     * Unlike the credit attachFile call, this upload carries no auth_token query parameter; both
     * file and params go as multipart parts.
     */
    @Multipart
    @POST("client/attachments")
    suspend fun uploadAttachment(
        @Part file: MultipartBody.Part,
        @Part params: MultipartBody.Part,
    ): AttachmentResponsePlainObject

    /**
     * Looked up by uuid alone, with no auth token.
     */
    @GET("client/features")
    suspend fun getClientFeatures(
        @Query("uuid") uuid: String,
    ): ClientFeatureResponse

    @POST("client/confirm_email")
    suspend fun confirmEmail(@Body body: ConfirmEmailPlainObject): SimpleClientResponse

    /**
     * Confirms a phone through an Rx Single, while the email confirmation above is a suspend call.
     */
    @POST("client/confirm_phone")
    fun confirmPhone(@Body body: ConfirmPhonePlainObject): Single<SimpleClientResponse>
}
