/*
 * Holds card form fields as Compose state, so readers recompose when they change. Every card check
 * builds a fresh CardDetails from the current values. The two cashback checks split on the
 * selected PaymentType: one applies only when MIR_CASHBACK is selected, the other only when it is
 * not.
 */
package payment.card

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.features.payment.credit_card.model.CardIssuer

class CardPaymentViewModel : ViewModel() {
    var number: String by mutableStateOf("")
    var expiration: String by mutableStateOf("")
    var cvv: String by mutableStateOf("")

    var issuer: CardIssuer by mutableStateOf(CardIssuer.OTHER)

    /**
     * Only the three text fields are reset; issuer keeps its value.
     */
    fun clear() {
        number = ""
        expiration = ""
        cvv = ""
    }

    fun isCashbackEligible(selectedType: PaymentType): Boolean {
        if (selectedType != PaymentType.MIR_CASHBACK) return false
        val cardDetails = buildCardDetails()
        // Example: under MIR_CASHBACK, a 16-digit number starting with 4 is VISA, so this returns
        // true.
        return setOf(CardIssuer.VISA, CardIssuer.MASTERCARD).contains(cardDetails.detectIssuer())
    }

    fun isMirCashbackAvailable(selectedType: PaymentType, availableTypes: List<PaymentType>): Boolean {
        if (selectedType == PaymentType.MIR_CASHBACK) return false
        // The raw number goes to MirCard here, without the dot and space stripping that
        // CardDetails applies.
        return availableTypes.contains(PaymentType.MIR_CASHBACK) && MirCard.isMir(number)
    }

    fun toCardDto(): CardDto = CardDto(number, cvv, expiration)

    fun buildCardDetails(): CardDetails = CardDetails(number, expiration, cvv)
}
