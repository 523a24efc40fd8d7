package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

/**
 * The JSON carries these lowercase strings. An unknown status parses to null, even though
 * DalravelCreditPO.status is non-null.
 */
enum class DalraVelCreditStatusPO {
    // Заявка на рассмотрении в DalraVel
    @SerializedName("processing") PROCESSING,

    // Заявка отклонена DalraVel
    @SerializedName("declined") DECLINED,

    // DalraVel требуется дополнительная информация для принятия решения
    @SerializedName("need_more_data") NEED_MORE_DATA,

    // Заявка одобрена, но договор ещё не подписан
    @SerializedName("approved") APPROVED,

    // Объединено с существующим кредитом
    @SerializedName("merged") MERGED,

    // Договор подписан
    @SerializedName("signed") SIGNED,

    // Заявка закрыта
    @SerializedName("closed") CLOSED,
}
