/*
 * Checks card form input. The number is classed by issuer after dots and whitespace are stripped.
 * The expiry must be four characters whose first two form a month from 1 to 12, and the CVV must
 * be exactly three digits. isValid needs all three checks to pass.
 */
package payment.card

import android.text.TextUtils
import level.travel.presentation.components.features.payment.credit_card.model.CardIssuer

class CardDetails(private var number: String, private val expiration: String, private val cvv: String) {

    fun detectIssuer(): CardIssuer {
        // Numbers that are not 13 to 19 digits after stripping become OTHER before any issuer is
        // checked.
        if (!isNumberFormatValid()) return CardIssuer.OTHER
        // This overwrites the stored number with its stripped form, so later calls see it without
        // dots or spaces.
        number = number.replace("[.\\s]".toRegex(), "")
        return when {
            // The first check that matches wins, in this order.
            VisaCard.isVisa(number)             -> CardIssuer.VISA
            MastercardCard.isMastercard(number) -> CardIssuer.MASTERCARD
            MirCard.isMir(number)               -> CardIssuer.MIR
            UnionPayCard.isUnionPay(number)     -> CardIssuer.UNION_PAY
            else                                -> CardIssuer.OTHER
        }
    }

    fun isCvvValid(): Boolean =
        cvv.length == 3 && TextUtils.isDigitsOnly(cvv)

    fun isExpirationValid(): Boolean =
        expiration.length == 4 && (expiration.substring(0, 2).toIntOrNull()?.let { 1 <= it && it < 13 } ?: false)

    fun isIssuerKnown(): Boolean =
        CardIssuer.OTHER != detectIssuer()

    fun isValid(): Boolean =
        isIssuerKnown() && isExpirationValid() && isCvvValid()

    private fun isNumberFormatValid(): Boolean =
        number.replace("[.\\s]".toRegex(), "").matches("\\d{13,19}".toRegex())

}
