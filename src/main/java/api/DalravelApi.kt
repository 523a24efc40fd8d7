/*
 * Declares the calls for a credit tied to an order: create it for an order and payment method,
 * send and check an SMS code, patch customer info, read it, attach files and sign it. Every call
 * after creation names the credit by its Long id in the path and sends the auth token as a query
 * parameter. Creation, update, read and sign all return the same DalravelCreditResponsePO.
 */
package api

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.CustomerInfoPatchRequest
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import level.travel.model.plain_object.pay_late.PhotoPO
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single

interface DalravelApi {
    /**
     * The PaymentType enum goes into the payment_method query as whatever string Retrofit's string
     * conversion produces for it.
     */
    @POST("dalravel_credits")
    fun createDalravelCredit(
        @Query("auth_token") token: String,
        @Query("order_id") orderId: Int,
        @Query("payment_method") paymentMethodId: PaymentType
    ): Single<DalravelCreditResponsePO>

    /**
     * Wrapping in Response means a non-2xx reply does not fail the Single; the caller must check
     * isSuccessful and read the error body itself.
     */
    @POST("dalravel_credits/{id}/send_sms_code")
    fun sendSmsCode(
        @Path("id") id: Long,
        @Query("auth_token") token: String,
        @Body body: PhoneRequest
    ): Single<Response<ErrorResponse>>

    /**
     * Only success or failure is reported; any reply body is discarded.
     */
    @POST("dalravel_credits/{id}/check_sms_code")
    fun checkSmsCode(
        @Path("id") id: Long,
        @Query("auth_token") token: String,
        @Body body: SignUpRequest
    ): Completable

    @PATCH("dalravel_credits/{id}")
    fun updateCustomerInfo(
        @Path("id") id: Long,
        @Query("auth_token") token: String,
        @Body body: CustomerInfoPatchRequest
    ): Single<DalravelCreditResponsePO>

    @GET("dalravel_credits/{id}")
    fun getDalravelCredit(
        @Path("id") id: Long,
        @Query("auth_token") token: String
    ): Single<DalravelCreditResponsePO>

    /**
     * The path variable is named dalravel_credit_id; file and params are separate multipart parts.
     */
    @Multipart
    @POST("dalravel_credits/{dalravel_credit_id}/attach_file")
    fun attachFile(
        @Path("dalravel_credit_id") dalravelCreditId: Long,
        @Query("auth_token") token: String,
        @Part file: MultipartBody.Part,
        @Part params: MultipartBody.Part
    ): Single<PhotoPO>

    @POST("dalravel_credits/{id}/sign")
    fun signDalravelCredit(
        @Path("id") id: Long,
        @Query("auth_token") token: String
    ): Single<DalravelCreditResponsePO>
}
