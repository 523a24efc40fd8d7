/*
 * Shows the ready state of a payment screen as one centred card: either the native card form or
 * the Google Pay card. Each public composable turns its isButtonLoading StateFlow into Compose
 * state and passes only the plain Boolean to the card. Caller callbacks pass straight through
 * unchanged. The Mock functions wrap these composables in the theme and a PageBox, taking some
 * inputs from a ConfirmationState.Ready and fixing the rest.
 */
package level.travel.presentation.components.features.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import payment.card.CardPaymentViewModel

import kotlinx.coroutines.flow.StateFlow

import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.layout.PageBox
import level.travel.presentation.components.features.payment.common.PaymentGooglePayCard
import level.travel.presentation.components.features.payment.common.PaymentNativeCard
import level.travel.presentation.util.theme.LevelTravelTheme

import level.travel.presentation.user_story.payment.modules.confirmation.ConfirmationState

@Composable
fun PaymentStateReadyNative(
    searchType: SearchType,
    paymentType: PaymentType,
    paymentAmount: Int,
    availablePaymentTypes: List<PaymentType>,
    cardViewModel: CardPaymentViewModel,
    isButtonLoading: StateFlow<Boolean>,
    isShowKeyboard: Boolean,
    onClickPay: () -> Unit,
    onClickAnotherType: (() -> Unit)?,
    onClickWrongType: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // collectAsState starts from the flow's current value and recomposes this function on each new
    // value, so the card's loading flag follows the flow.
    val isLoading by isButtonLoading.collectAsState()
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The caller's modifier only sizes the outer Box, and the card gets a fresh Modifier with
        // a 16 dp inset; align is usable here because this runs in the Box's scope.
        PaymentNativeCard(
            searchType = searchType,
            paymentType = paymentType,
            paymentAmount = paymentAmount,
            availablePaymentTypes = availablePaymentTypes,
            cardViewModel = cardViewModel,
            onClickPay = onClickPay,
            onClickAnotherType = onClickAnotherType,
            onClickWrongType = onClickWrongType,
            modifier = Modifier.padding(all = 16.dp).align(Alignment.Center),
            loading = isLoading,
            isShowKeyboard = isShowKeyboard
        )
    }
}

/**
 * Same layout and loading handling as the native variant, but onClickAnotherType is required here
 * rather than nullable.
 */
@Composable
fun PaymentStateReadyGooglePay(
    paymentAmount: Int,
    isButtonLoading: StateFlow<Boolean>,
    onClickPay: () -> Unit,
    onClickAnotherType: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isLoading by isButtonLoading.collectAsState()
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        PaymentGooglePayCard(
            paymentAmount = paymentAmount,
            onClickPay = onClickPay,
            onClickAnotherType = onClickAnotherType,
            modifier = Modifier.padding(all = 16.dp).align(Alignment.Center),
            loading = isLoading
        )
    }
}

@Composable
fun MockPaymentStatReadyNative(
  viewModel: ConfirmationState.Ready,
) {
    LevelTravelTheme {
        PageBox {
            // Search type, payment type and amount are fixed literals, and every callback does
            // nothing; only the type list, card view model and loading flow come from the Ready
            // state.
            PaymentStateReadyNative(
                searchType = SearchType.PACKAGE,
                paymentType = PaymentType.CARD,
                paymentAmount = 8934,
                availablePaymentTypes = viewModel.availablePaymentTypes,
                cardViewModel = viewModel.cardViewModel,
                isButtonLoading = viewModel.isButtonLoading,
                isShowKeyboard = false,
                onClickPay = {},
                onClickAnotherType = {},
                onClickWrongType = {}
            )
        }
    }
}

@Composable
fun MockPaymentStatReadyGooglePay(
  viewModel: ConfirmationState.Ready,
) {
    LevelTravelTheme {
        PageBox {
            // Only the loading flow is read from the Ready state here.
            PaymentStateReadyGooglePay(
                paymentAmount = 8934,
                isButtonLoading = viewModel.isButtonLoading,
                onClickPay = {},
                onClickAnotherType = {}
            )
        }
    }
}
