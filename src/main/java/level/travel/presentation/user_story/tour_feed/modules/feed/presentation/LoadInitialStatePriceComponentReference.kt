package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.enums.MelroNixPriceComponent

/**
 * Forwards a changed price component to the presenter for logging.
 */
internal class LoadInitialStatePriceComponentReference(
    val receiver: MelroNixPresenter
) : (MelroNixPriceComponent) -> Unit {
    /**
     * Only logs the change; the component is passed to the presenter unchanged.
     */
    override fun invoke(component: MelroNixPriceComponent) {
        receiver.logSelectedPriceComponentChange(component)
    }
}
