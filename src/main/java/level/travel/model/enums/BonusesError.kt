package level.travel.model.enums

import java.io.Serializable

/**
 * Serializable sealed errors: two singletons, plus Client, which carries a text.
 */
sealed class BonusesError : Serializable {
    object NotAvailable : BonusesError()

    object BalanceChanged : BonusesError()

    class Client(val text: String) : BonusesError()
}
