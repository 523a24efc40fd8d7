/*
 * Implements the picker router on the older picker fragments. Each show method builds a picker
 * from the tour request and adds it to dialogFragment through addChildFragment. close pops the
 * newest entry of that fragment's child back stack.
 */
package navigation

import androidx.fragment.app.Fragment
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsFragmentOld
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListFragmentOld
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOld
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaFragment
import level.travel.presentation.util.extensions.addChildFragment

/**
 * The legacy data-binding pickers, stacked as children of dialogFragment so they share its result
 * holder.
 */
class DefaultAdultsAndKidsRouter(private val dialogFragment: Fragment) : AdultsAndKidsRouter {

    /**
     * Each show method returns the result of addChildFragment, because it is written as an
     * expression body.
     */
    override fun showDestinationSearch(tourRequest: TourRequestPlainObject) =
        dialogFragment.addChildFragment(fragment = DestinationPlaceListFragmentOld.newInstance(tourRequest))

    override fun showDepartureSearch(tourRequest: TourRequestPlainObject) =
        dialogFragment.addChildFragment(fragment = DepartureCityListFragmentOld.newInstance(tourRequest))

    /**
     * hasFlex is only forwarded to ElroLiaFragment, and nothing in this class reads it.
     */
    override fun showDatesSearch(tourRequest: TourRequestPlainObject, hasFlex: Boolean) =
        dialogFragment.addChildFragment(fragment = ElroLiaFragment.newInstance(tourRequest, hasFlex))

    override fun showTravellersSearch(tourRequest: TourRequestPlainObject) =
        dialogFragment.addChildFragment(fragment = AdultsAndKidsFragmentOld.newInstance(tourRequest))

    override fun close() {
        // The pop is queued, not immediate, so the picker is still attached when this returns. An
        // empty child back stack makes it a no-op.
        dialogFragment.childFragmentManager.popBackStack()
    }
}
