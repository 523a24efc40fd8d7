/*
 * Precomputes, at construction, every flag and formatted string that the approved-credit screen
 * binds to, from the amounts and prices passed in. SMS confirmation is handed to a nested
 * DalravelPhoneVerifierViewModel, which receives the send and check callbacks. The observable
 * booleans here switch the screen from the send-code button to the code input. Calling
 * showSmsCodeInput hides the button, shows the input and then sends the code.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

import androidx.databinding.ObservableBoolean
import dateformat.FormatFactory
import level.travel.R
import level.travel.presentation.ResourceProvider
import java.util.Date

class DalravelApprovedViewModel(
    resourceProvider: ResourceProvider,

    creditNewAmount: Double,

    creditExistAmount: Int,

    creditAmount: Int,

    val period: Int,

    monthPayment: Double?,

    priceBefore: Int,

    pkgPriceNew: Int,

    val term: Int,

    val createdAt: Date,

    val createNew: () -> Unit,

    val downloadDocument: () -> Unit,

    sendSmsCode: () -> Unit,

    checkSmsCode: (String, (Boolean) -> Unit) -> Unit,

    val navigateToOtherPaymentType: () -> Unit,

    val navigateToAgreement: () -> Unit,

    val navigateToDalravelPromo: () -> Unit,
) {

    companion object {

        fun provideEmpty(
            resourceProvider: ResourceProvider,
        ): DalravelApprovedViewModel =
            DalravelApprovedViewModel(
                resourceProvider,
                0.0,
                0,
                0,
                0,
                0.0,
                0,
                0,
                0,
                Date(),
                {},
                {},
                {},
                { _, _ -> },
                {},
                {},
                {},
            )
    }

    /**
     * The threshold is inclusive, so a credit of exactly 250000 counts as the maximum.
     */
    val isMaxCredit: Boolean = creditAmount >= 250_000

    val isRisePrice: Boolean = priceBefore < pkgPriceNew

    val hasCreditExist: Boolean = creditExistAmount > 0

    /**
     * Compares an Int price with a Double amount, so 100000 against 99999.5 gives true.
     */
    val isPriceAboveCredit: Boolean = pkgPriceNew > creditNewAmount

    /**
     * A price rise wins over maximum credit: with priceBefore 100000, pkgPriceNew 120000 and
     * creditAmount 250000, the rise title is chosen.
     */
    val title: String = resourceProvider.getString(
        when {
            isRisePrice -> R.string.dalravel_sign_title_rise_int_price
            isMaxCredit -> R.string.dalravel_sign_title_max_credit_amount
            else -> R.string.dalravel_sign_title_default
        },
        FormatFactory.currency.format(creditAmount),
    )

    val creditNewAmountText: String = FormatFactory.currency.format(creditNewAmount)

    val creditExistAmountText: String = FormatFactory.currency.format(creditExistAmount)

    val monthPaymentText: String = FormatFactory.currency.format(monthPayment)

    /**
     * Overpay is the new package price minus the credit amount, so 120000 minus 100000 gives
     * 20000; the difference is not clamped and goes negative when credit exceeds the price.
     */
    val overpayText: String = resourceProvider.getString(
        R.string.dalravel_sign_overpay,
        FormatFactory.currency.format(pkgPriceNew - creditAmount),
    )

    val pkgPriceNewText: String = FormatFactory.currency.format(pkgPriceNew)

    val buttonText: String = resourceProvider.getString(
        R.string.dalravel_sign_button,
        FormatFactory.currency.format(creditAmount),
    )

    val priceBeforeText: String = resourceProvider.getString(
        R.string.dalravel_rise_in_price_it_was,
        FormatFactory.currency.format(priceBefore),
    )

    val priceNowText: String = resourceProvider.getString(
        R.string.dalravel_rise_in_price_has_become,
        FormatFactory.currency.format(pkgPriceNew),
    )

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val showSendCodeButton: ObservableBoolean = ObservableBoolean(true)

    /**
     * The verifier keeps its own loading and countdown state; this class only forwards the two
     * callbacks to it.
     */
    val phoneVerifier: DalravelPhoneVerifierViewModel =
        DalravelPhoneVerifierViewModel(checkCodeListener = checkSmsCode, resendCodeListener = sendSmsCode)

    val smsCodeInputVisible: ObservableBoolean = ObservableBoolean(false)

    val showSmsCodeInput: () -> Unit = {
        showSendCodeButton.set(false)
        smsCodeInputVisible.set(true)
        sendSmsCode.invoke()
    }

}
