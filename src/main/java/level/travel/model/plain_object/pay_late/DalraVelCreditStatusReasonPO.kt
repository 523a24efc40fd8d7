package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

/**
 * The prefix names the status each reason goes with, but the JSON strings have no prefix. Both
 * groups share one enum so statusReason has a single type. Nothing here checks that a reason
 * matches the current status.
 */
enum class DalraVelCreditStatusReasonPO {
    // -- NEED_MORE_DATA --

    //Информация не распознана по снимку
    @SerializedName("info_not_recognized") NEED_MORE_DATA_INFO_NOT_RECOGNIZED,

    // Есть обрезанные грани
    @SerializedName("cropped_edges") NEED_MORE_DATA_CROPPED_EDGES,

    // Нечеткое изображение
    @SerializedName("fuzzy_image") NEED_MORE_DATA_FUZZY_IMAGE,

    // Адрес регистрации сложен
    @SerializedName("registration_address_folded") NEED_MORE_DATA_REGISTRATION_ADDRESS_FOLDED,

    // Фотография лица не распознана
    @SerializedName("face_not_recognized") NEED_MORE_DATA_FACE_NOT_RECOGNIZED,

    // -- CLOSED --

    // Таймаут дозаполнения
    @SerializedName("timed_out") CLOSED_TIMED_OUT,

    // По данному заказу создан другой кредит
    @SerializedName("another_created") CLOSED_ANOTHER_CREATED,

    // Ошибка сервиса DalraVel
    @SerializedName("dalravel_error") CLOSED_DALRAVEL_ERROR,

    // Заявка закрыта платежной системой DalraVel
    @SerializedName("closed_by_dalravel") CLOSED_CLOSED_BY_DALRAVEL,

    // Заказ уже оплачен
    @SerializedName("order_already_paid") CLOSED_ORDER_ALREADY_PAID,

    // Заказ отменен
    @SerializedName("order_canceled") CLOSED_ORDER_CANCELED,
}
