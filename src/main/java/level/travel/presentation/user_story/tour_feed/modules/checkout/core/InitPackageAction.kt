/*
 * Stores a request id and offer id so model.initPackage can be started later with no arguments;
 * the third argument is always true.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal class InitPackageAction(
    private val model: CheckoutViewModel,
    private val requestId: String,
    private val offerId: String
) : () -> Unit {

    override fun invoke() {
        model.initPackage(requestId, offerId, true)
    }
}
