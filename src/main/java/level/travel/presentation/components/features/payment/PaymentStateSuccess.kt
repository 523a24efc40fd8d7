/*
 * Shows the success state of a payment screen by passing its arguments to PaymentSuccessCard with
 * a full-width, vertically scrollable modifier. The previews build amounts from a
 * PaymentViewModel's originDetails and use fixed numbers when those details are null.
 */
package level.travel.presentation.components.features.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.layout.PageBox
import level.travel.presentation.components.features.payment.common.PaymentSuccessCard
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModel

@Composable
fun PaymentStateSuccess(
    searchType: SearchType,
    amount: Int,
    remaining: Int,
    modifier: Modifier = Modifier,
    onClickSuccess: () -> Unit,
    onClickPay: () -> Unit,
    ) {
    // The caller's modifier is extended, not replaced, so its own settings apply before the width
    // and scroll additions. The remembered scroll state keeps the offset across recompositions.
    PaymentSuccessCard(
        searchType = searchType,
        amount = amount,
        remaining = remaining,
        onClickSuccess = onClickSuccess,
        onClickPay = onClickPay,
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    )
}

@Composable
@Preview
fun PaymentStateSuccessHotelPreview(
    viewModel: PaymentViewModel
) {
    LevelTravelTheme {
        PageBox {
            // Remaining is amount minus prepayment. With amount 56000 and prepayment 1000, it is
            // 55000. Each operand falls back on its own when originDetails is null.
            PaymentStateSuccess(
                searchType = SearchType.PACKAGE,
                amount = viewModel.originDetails?.amount ?: 56000,
                remaining = (viewModel.originDetails?.amount ?: 5600) -
                        (viewModel.originDetails?.prepayment ?: 1000),
                onClickSuccess = {  },
                onClickPay = {  },
            )
        }
    }
}

@Composable
@Preview
fun PaymentStateSuccessPackagePreview(
    viewModel: PaymentViewModel
) {
    LevelTravelTheme {
        PageBox {
            // Remaining is derived from amount and prepayment in the same way as in the previous
            // preview.
            PaymentStateSuccess(
                searchType = SearchType.PACKAGE,
                amount = viewModel.originDetails?.amount ?: 56000,
                remaining = (viewModel.originDetails?.amount ?: 5600) -
                        (viewModel.originDetails?.prepayment ?: 1000),
                onClickSuccess = {  },
                onClickPay = {  },
            )
        }
    }
}
