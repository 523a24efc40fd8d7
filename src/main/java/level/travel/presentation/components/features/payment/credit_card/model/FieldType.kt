package level.travel.presentation.components.features.payment.credit_card.model

/** Тип поля ввода данных пользователя */
enum class FieldType {
    /**
     * Card expiry input, told apart from the card number input.
     */
    EXPIRATION,
    CARD_NUMBER
}
