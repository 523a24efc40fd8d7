/*
 * Turns a click on a hot price item into a link click with that item's link.
 */
package level.travel.presentation.components.features.search.main

private class HotPriceLinkClick(private val callbacks: MainCallbacks) :
    (MainViewState.HotPrice) -> Unit {

    override fun invoke(hotPrice: MainViewState.HotPrice) {
        callbacks.onLinkClick(hotPrice.link)
    }

}
