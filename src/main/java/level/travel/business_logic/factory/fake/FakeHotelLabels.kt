/*
 * Builds five canned HotelLabelDto values, one per factory method, each with a null id and a
 * LabelContextDto that sets a search position (TOP or BOTTOM) and a hotel context (HOTEL or TOUR).
 * The methods share no state, so each call returns a fresh object and they can be called in any
 * order.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.LabelContextDto
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext
import level.travel.model.enums.LabelStyle

object FakeHotelLabels {
    /**
     * CHECKBOX is used by this label alone; iconPath and description are empty, and it sits at
     * BOTTOM in search with the HOTEL context.
     */
    fun createTagLabel(): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = "Текст тега",
            style = LabelStyle.CHECKBOX,
            iconPath = "",
            description = "",
            context = LabelContextDto(
                search = LabelSearchContext.BOTTOM,
                hotel = LabelHotelContext.HOTEL
            )
        )
    }

    /**
     * This is the only label with a non-empty iconPath, and one of two with a description; the others
     * leave iconPath and description empty.
     */
    fun createPrepaymentLabel(): HotelLabelDto {
        // Together with createWorseThanOthersLabel, this label uses the TOUR hotel context rather
        // than HOTEL.
        return HotelLabelDto(
            id = null,
            title = "Раннее бронирование: предоплата 10%",
            style = LabelStyle.PURPLE,
            iconPath = "https://cdn.example/tour_sentry/labels/363/%D0%BA%D0%BE%D1%80%D0%BE%D0%BD%D0%B0.png",
            description = "Этот тур можно забронировать прямо сейчас за 10% стоимости. Полную сумму можно будет доплатить в Личном кабинете не позднее, чем за 24 дня до вылета",
            context = LabelContextDto(
                search = LabelSearchContext.BOTTOM,
                hotel = LabelHotelContext.TOUR
            )
        )
    }

    /**
     * This is the only label placed at TOP in search; it shares the PURPLE style with the
     * prepayment label but has no icon or description.
     */
    fun createRecommendedLabel(): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = "Example Tours рекомендует",
            style = LabelStyle.PURPLE,
            iconPath = "",
            description = "",
            context = LabelContextDto(
                search = LabelSearchContext.TOP,
                hotel = LabelHotelContext.HOTEL
            )
        )
    }

    /**
     * Apart from the RED style and its upper-case title, this matches createTagLabel: empty
     * iconPath and description, BOTTOM and HOTEL context.
     */
    fun createSpecialOfferLabel(): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = "СПЕЦИАЛЬНОЕ ПРЕДЛОЖЕНИЕ",
            style = LabelStyle.RED,
            iconPath = "",
            description = "",
            context = LabelContextDto(
                search = LabelSearchContext.BOTTOM,
                hotel = LabelHotelContext.HOTEL
            )
        )
    }

    /**
     * The description is joined from two literals with +, giving one continuous text; no other
     * label here uses the WORSE_OTHER style.
     */
    fun createWorseThanOthersLabel(): HotelLabelDto {
        return HotelLabelDto(
            id = null,
            title = "Подтверждается хуже других",
            style = LabelStyle.WORSE_OTHER,
            iconPath = "",
            description = "Мы хотим, чтобы ваш тур обязательно подтвердился! Поэтому предупреждаем, когда знаем, что тур подтверждается хуже других. " +
                    "Но если вам нравится именно этот отель, бронируйте! Мы поможем с подбором замены, если это будет необходимо.",
            context = LabelContextDto(
                search = LabelSearchContext.BOTTOM,
                hotel = LabelHotelContext.TOUR
            )
        )
    }
}
