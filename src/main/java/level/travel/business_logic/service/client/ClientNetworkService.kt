package level.travel.business_logic.service.client

import android.webkit.MimeTypeMap
import api.ClientApi
import retrofit2.adapter.rxjava2.Result
import java.io.File
import level.travel.JsonConverter
import level.travel.model.enums.AuthType
import level.travel.model.plain_object.NotificationsResponse
import level.travel.model.plain_object.auth.AuthLoginPlainObject
import level.travel.model.plain_object.auth.AuthRegister
import level.travel.model.plain_object.auth.AuthRegisterPlainObject
import level.travel.model.plain_object.auth.ChangePasswordRequestPlainObject
import level.travel.model.plain_object.auth.ConfirmEmailPlainObject
import level.travel.model.plain_object.auth.ConfirmPhonePlainObject
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.model.plain_object.client.ClientUpdateRequest
import level.travel.model.plain_object.client.order.ClientOrderResponse
import level.travel.model.plain_object.client.order.ClientOrdersResponse
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.util.extensions.toNetworkResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Implements ClientService over ClientApi by reducing responses to success flags, removing '+'
 * from phone numbers and building multipart bodies.
 */
class ClientNetworkService(
        private val clientApi: ClientApi,
        private val gson: JsonConverter
) : ClientService {
    /**
     * Only the response's success flag is returned; a failed request throws instead of returning
     * false.
     */
    override suspend fun checkResetPasswordToken(token: String): Boolean {
        return clientApi.checkRestorePasswordToken(token).success
    }

    override suspend fun confirmEmail(email: String): Boolean =
            clientApi.confirmEmail(ConfirmEmailPlainObject(email)).success

    override fun updateClient(token: String, client: ClientUpdatePlainObject): Single<Result<ClientResponse>> {
        return clientApi.updateClient(token, ClientUpdateRequest(client))
    }

    override fun fetchTourists(authToken: String): Maybe<List<ClientTouristPlainObject>> =
            clientApi.getTourists(authToken)

    override fun confirmClient(email: String): Single<Boolean> {
        return clientApi.restorePassword(email).map { it.success }
    }

    /**
     * Both the token and the uuid may be null; ClientApi takes the order id as its first argument.
     */
    override fun fetchOrder(authToken: String?, orderUuid: String?, orderId: Int): Single<Result<ClientOrderResponse>> =
            clientApi.fetchOrder(orderId, authToken, orderUuid)

    override suspend fun fetchOrders(authToken: String?, page: Int, limit: Int): ClientOrdersResponse =
            clientApi.fetchOrders(authToken, page, limit)

    override fun removeClient(email: String): Single<Boolean> =
            clientApi.checkEmailExists(email).map { it.success }

    override fun checkClientExists(phone: String): Single<NetworkResult<ClientExistPlainObject>> {
        // Every '+' is removed, not only a leading one, and nothing else changes: "+7 999-12"
        // becomes "7 999-12". The same rule applies in sendOtpSms and register.
        val cleared = phone.replace("+", "")
        return clientApi.checkPhoneExists(cleared).map { it.toNetworkResult() }
    }

    override fun fetchNotifications(authToken: String): Single<NetworkResult<NotificationsResponse>> =
            clientApi.getNotifications(authToken)
                    .map { it.toNetworkResult() }
                    // A response that arrived but reports success = false is not passed on as a success
                    .map { result ->
                        if (result is Success && !result.data.success) {
                            // The flag is checked only on a Success, and the mismatch comes out as
                            // Loading carrying this text rather than as a failure.
                            Loading("Success: false")
                        } else {
                            // Any other result, including an error, passes through unchanged.
                            result
                        }
                    }

    override suspend fun sendOtpSms(phone: String, type: Int, event: SendOtpSmsPlainObject.Event): Boolean {
        val cleared = phone.replace("+", "")
        return clientApi.sendOtpSms(SendOtpSmsPlainObject(cleared, type, event)).success
    }

    override fun fetchClient(authToken: String): Single<Result<ClientResponse>> {
        return clientApi.getClient(authToken)
    }

    override suspend fun loginClient(json: JSONObject?, type: AuthType?): ClientResponse =
            clientApi.login(AuthLoginPlainObject(
                    token = gson.gson.fromJson(json.toString(), Any::class.java),
                    authType = type
            ))

    override fun updateOrderStatus(id: Int, otpCode: String): Single<Boolean> {
        return clientApi.confirmPhone(ConfirmPhonePlainObject(id, otpCode)).map { it.success }
    }

    override suspend fun registerClient(
            login: String?,
            password: String?,
            wishListId: String?
    ): ClientResponse {
        val requestBody = AuthLoginPlainObject(
                login = login,
                password = password,
                wishListId = wishListId
        )
        return clientApi.login(requestBody)
    }

    override fun logoutClient(token: String): Single<Boolean> {
        return clientApi.logout(token).map { it.success }
    }

    override fun uploadAvatar(token: String, imageAvatar: File): Single<Result<ClientResponse>> {
        // The part is always labelled image/jpeg and named avatar.jpg under the "client[avatar]"
        // field, whatever format the file really has.
        val requestFile = imageAvatar.asRequestBody("image/jpeg".toMediaType())
        val body = MultipartBody.Part.createFormData("client[avatar]", "avatar.jpg", requestFile)
        return clientApi.updateClientWithAvatar(token, body)
    }

    /**
     * runCatching turns any failure of the call into a failed Result instead of throwing to the
     * caller.
     */
    override suspend fun fetchFeatures(authToken: String) = runCatching {
        clientApi.getClientFeatures(authToken).features
    }

    override fun changePassword(authToken: String, pushToken: String, pushType: String) =
            clientApi.attachPushToken(
                    authToken = authToken,
                    token = pushToken,
                    tokenType = pushType
            )

    override suspend fun resetPassword(oldPassword: String, newPassword: String) =
            clientApi.resetPassword(ChangePasswordRequestPlainObject(
                    old_password = oldPassword,
                    new_password = newPassword
            )).success

    override suspend fun sendAttachment(text: String, file: File): Int? {
        // The MIME type comes only from the file extension; no extension or an unknown one falls
        // back to application/octet-stream.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                ?: "application/octet-stream"

        val fileBody = file.asRequestBody(mimeType.toMediaType())
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)

        // The message text goes as a separate plain-text part next to the file.
        val text_client = MultipartBody.Part.create(text.toRequestBody("text/plain".toMediaType()))

        // Returns the uploaded file's id only when the response reports success, otherwise null; a
        // thrown request error still propagates.
        return with(clientApi.uploadAttachment(text_client, filePart)) {
            if (success) this.file.id else null
        }
    }

    override fun register(
            email: String,
            name: String,
            surname: String,
            phoneNumber: String,
            wishListId: String,
            extras: JSONObject?,
            socialToken: String?,
            subscribed: Boolean
    ): Single<Result<ClientResponse>> {
        val cleanPhone = phoneNumber.replace("+", "")
        return with(gson) {
            val plainObject = AuthRegisterPlainObject(
                    email = email,
                    name = name,
                    surname = surname,
                    phoneNumber = cleanPhone,
                    wishlistId = wishListId,
                    extras = extras?.toString()?.toWildcardMap(),
                    socialToken = socialToken,
                    subscribed = subscribed
            )
            clientApi.register(AuthRegister(plainObject))
        }
    }
}
