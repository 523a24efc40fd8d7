/*
 * Wraps CheckoutViewModel.share as a zero-argument function, keeping the view model as the
 * receiver and casting it back on each invoke.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShareReference(viewModel: CheckoutViewModel) :
    FunctionReferenceImpl(0, viewModel, CheckoutViewModel::class.java, "share", "share()V", 0) ,
    () -> Any? {
    override fun invoke() = (receiver as CheckoutViewModel).share()
}
