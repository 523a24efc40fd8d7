package level.travel.presentation.components.features.payment.credit_card.model

/** Определяет платежную систему к которой принадлежит карта */
enum class CardIssuer {
    /**
     * Card system this card belongs to; OTHER covers anything unmatched.
     */
    VISA,
    MASTERCARD,
    MIR,
    UNION_PAY,
    OTHER
}
