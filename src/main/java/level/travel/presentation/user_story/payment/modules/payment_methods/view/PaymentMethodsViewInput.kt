package level.travel.presentation.user_story.payment.modules.payment_methods.view

import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel

/**
 * The payment methods screen as its presenter sees it: it shows the screen model it is given.
 */
interface PaymentMethodsViewInput {
    fun setViewModel(viewModel: PaymentMethodsScreenViewModel)
}
