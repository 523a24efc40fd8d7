/*
 * Wraps CheckoutViewModel.navigateBack as a zero-argument function: the view model is kept as the
 * receiver, and invoke casts it back and calls navigateBack.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NavigateBackReference(viewModel: CheckoutViewModel) :
    FunctionReferenceImpl(0, viewModel, CheckoutViewModel::class.java, "navigateBack", "navigateBack()V", 0) ,
    () -> Any? {
    override fun invoke() = (receiver as CheckoutViewModel).navigateBack()
}
