package level.travel.business_logic.service.client

import java.io.File
import kotlin.Result
import level.travel.model.enums.AuthType
import level.travel.model.plain_object.ClientFeature
import level.travel.model.plain_object.NotificationsResponse
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.model.plain_object.client.ClientExistPlainObject
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.model.plain_object.client.order.ClientOrderResponse
import level.travel.model.plain_object.client.order.ClientOrdersResponse
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.network.NetworkResult
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** Удалённый сервис клиента: аутентификация, профиль, заказы, документы и уведомления. */
interface ClientService {

    /** Обновление профиля. */
    fun updateClient(
        token: String,
        body: ClientUpdatePlainObject,
    ): Single<retrofit2.adapter.rxjava2.Result<ClientResponse>>

    /** Получение списка туристов. */
    fun fetchTourists(token: String): Maybe<List<ClientTouristPlainObject>>

    /** Удаление аккаунта клиента. */
    fun removeClient(token: String): Single<Boolean>

    /** Загрузка конкретного заказа. */
    fun fetchOrder(token: String?, orderNumber: String?, orderId: Int): Single<retrofit2.adapter.rxjava2.Result<ClientOrderResponse>>

    /** Загрузка страницы заказов. */
    suspend fun fetchOrders(token: String?, startPage: Int, endPage: Int): ClientOrdersResponse

    /** Проверяет подтверждение аккаунта. */
    fun confirmClient(token: String): Single<Boolean>

    /** Проверка существования клиента. */
    fun checkClientExists(phone: String): Single<NetworkResult<ClientExistPlainObject>>

    /** Загрузка уведомлений. */
    fun fetchNotifications(token: String): Single<NetworkResult<NotificationsResponse>>

    /** Загрузка профиля клиента. */
    fun fetchClient(token: String): Single<retrofit2.adapter.rxjava2.Result<ClientResponse>>

    /** Вход клиента по JSON-пейлоаду с указанием [authType]. */
    suspend fun loginClient(json: JSONObject?, authType: AuthType?): ClientResponse

    /** Обновление заказа. */
    fun updateOrderStatus(orderId: Int, token: String): Single<Boolean>

    /** Регистрация нового клиента. */
    suspend fun registerClient(login: String?, password: String?, wishListId: String?): ClientResponse

    /** Выход клиента. */
    fun logoutClient(token: String): Single<Boolean>

    /** Загрузка аватара. */
    fun uploadAvatar(token: String, photo: File): Single<retrofit2.adapter.rxjava2.Result<ClientResponse>>

    /** Загрузка фич клиента по токену с результатом типа Result<List<ClientFeature>>. */
    suspend fun fetchFeatures(token: String): Result<List<ClientFeature>>

    /** Смена пароля. */
    fun changePassword(token: String, oldPassword: String, newPassword: String): Completable

    /** Создание нового пароля. */
    suspend fun resetPassword(code: String, password: String): Boolean

    /** Проверка токена сброса пароля. */
    suspend fun checkResetPasswordToken(token: String): Boolean

    /** Подтверждение e-mail. */
    suspend fun confirmEmail(email: String): Boolean

    /** Загрузка документа. */
    suspend fun sendAttachment(token: String, file: File): Int?

    /** Регистрация клиента с данными профиля. */
    fun register(
        email: String,
        name: String,
        family: String,
        phone: String,
        wishListId: String,
        facebookToken: JSONObject?,
        facebookId: String?,
        promotions: Boolean,
    ): Single<retrofit2.adapter.rxjava2.Result<ClientResponse>>

    /** Отправка OTP по SMS. */
    suspend fun sendOtpSms(
        phone: String,
        length: Int,
        type: SendOtpSmsPlainObject.Event,
    ): Boolean
}
