/*
 * Carries out checkout navigation in two ways: tour-request screens go through the injected
 * AdultsAndKidsRouter, while order wishes and flight filters are added as child fragments of the
 * parent fragment. The close methods check which child fragment is on top and only then call
 * goBack, which hands the step to the activity's back press. goBack does nothing once the fragment
 * has no activity.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.fragment.app.Fragment
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters.FlightFiltersFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish.OrderWishFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.getTopFragment
import navigation.AdultsAndKidsRouter

/**
 * Router for checkout module
 */
internal class CheckoutNavigatorImpl(
    private val parentFragment: Fragment,
    private val referenceRouter: AdultsAndKidsRouter
) : CheckoutNavigator {

    override fun openTourRequest(tourRequest: TourRequestPlainObject) {
        referenceRouter.showTravellersSearch(tourRequest)
    }

    override fun openTourRequestEditor(tourRequest: TourRequestPlainObject) {
        // The false flag is passed to showDatesSearch unchanged.
        referenceRouter.showDatesSearch(tourRequest, false)
    }

    override fun openOrderWish(order: OrderWishesDto?) {
        val screen = OrderWishFragment.newInstance(order)
        // Each call adds a new child, so opening twice stacks two order wish screens.
        parentFragment.addChildFragment(fragment = screen)
    }

    override fun closeOrderWishIfOpen() {
        // Only the top child is checked, so an order wish lying under another child stays open.
        if (parentFragment.childFragmentManager.getTopFragment() is OrderWishFragment) {
            goBack()
        }
    }

    override fun openFlightFilters(
        index: Int,
        packageFlights: PackageFlightsDto,
        packagesInfo: PackagesInfoDto
    ) {
        val screen =
            FlightFiltersFragment.newInstance(index, packageFlights, packagesInfo)
        parentFragment.addChildFragment(fragment = screen)
    }

    override fun closeFlightFiltersIfOpen() {
        if (parentFragment.childFragmentManager.getTopFragment() is FlightFiltersFragment) {
            goBack()
        }
    }

    override fun goBack() {
        // activity is null when the fragment is detached, and then no back press happens.
        parentFragment.activity?.onBackPressed()
    }
}
