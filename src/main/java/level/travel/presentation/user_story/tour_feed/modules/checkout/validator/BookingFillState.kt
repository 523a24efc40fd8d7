package level.travel.presentation.user_story.tour_feed.modules.checkout.validator

/**
 * Only FILLED and LATER let the user proceed; PARTIALLY_FILLED and NOT_FILLED both block.
 */
enum class BookingFillState {
    /**
     * Все данные корректны и заполнены.
     * */
    FILLED,
    /**
     * Есть заполненные данные и есть хотя бы один пустой обязательный параметр
     * */
    PARTIALLY_FILLED,
    /**
     * Все обязательные параметры пустые.
     * */
    NOT_FILLED,
    /**
     * Все обязательные параметры пустые, но "Заполню позже".
     * */
    LATER;

    /**
     * Можно ли пойти дальше с данными страницами.
     * */
    fun canProceed() =
            this == FILLED || this == LATER
}
