/*
 * Creates NotificationDto samples whose createdAt is the current clock minus a fixed offset, so
 * each one keeps the same age whenever it is run. All three public factories go through
 * createNotification, which sets id to 0 and link to an empty string for every notification.
 */
package level.travel.business_logic.factory.fake

import java.util.Date
import java.util.concurrent.TimeUnit

import level.travel.model.dto.NotificationDto

object FakeNotifications {

    /**
     * imageUrl defaults to null, so only callers that pass it get an imageLink.
     */
    private fun createNotification(
        millisAgo: Long,
        title: String,
        description: String,
        imageUrl: String? = null
    ): NotificationDto {
        return NotificationDto(
            id = 0,
            title = title,
            body = description,
            link = "",
            createdAt = Date(System.currentTimeMillis() - millisAgo),
            imageLink = imageUrl
        )
    }

    /**
     * 1115 hours is about 46 days back (1115 / 24 ≈ 46.5), which makes this the oldest of the
     * three.
     */
    fun createBlackFridayNotification() = createNotification(
        millisAgo = TimeUnit.HOURS.toMillis(1115),
        title = "Черная пятница!",
        description = "Некоторое короткое уведомление."
    )

    /**
     * With millisAgo at 0, createdAt is the moment of the call; this is the only notification with
     * an image.
     */
    fun createTurkeySaleNotification() = createNotification(
        millisAgo = 0,
        title = "Скидка 5000₽ на туры в Турцию",
        description = "По нашим данным получение ответа от туроператора {Санмар} по наличию выбранных услуг в Турцию обычно занимает до 3 рабочих дней.",
        imageUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/2/25/Green_rectangle.svg/2560px-Green_rectangle.svg.png"
    )

    /**
     * 15 hours plus 35 minutes is 54,000,000 + 2,100,000 = 56,100,000 ms before now.
     */
    fun createOrderNotification() = createNotification(
        millisAgo = TimeUnit.HOURS.toMillis(15) + TimeUnit.MINUTES.toMillis(35),
        title = "Заказ №361747",
        description = "По нашим данным получение ответа от туроператора {Санмар} по наличию выбранных услуг в Турцию обычно занимает до 3 рабочих дней."
    )
}
