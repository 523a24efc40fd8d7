/*
 * Bridges a price-component selection to the presenter. It only calls
 * logSelectedPriceComponentChange with the chosen component and returns nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.enums.MelroNixPriceComponent

private class PriceComponentChangeCallback(
    private val receiver: MelroNixPresenter,
) : (MelroNixPriceComponent) -> Unit {
    override fun invoke(component: MelroNixPriceComponent) {
        receiver.logSelectedPriceComponentChange(component)
    }
}
