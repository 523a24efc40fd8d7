/*
 * Turns a click on a hot price item into a destination selection by that item's country id.
 */
package level.travel.presentation.components.features.search.main

private class HotPriceCountryClick(private val callbacks: MainCallbacks) :
    (MainViewState.HotPrice) -> Unit {

    override fun invoke(hotPrice: MainViewState.HotPrice) {
        callbacks.onHotPriceDestinationSelected(hotPrice.countryId)
    }

}
