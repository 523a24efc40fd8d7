/*
 * Implements the picker router on dialogFragment's child fragment manager. Each show method builds
 * a picker from the tour request and adds it through addChildFragment. close pops the top entry of
 * the child back stack, whatever added it.
 */
package navigation

import androidx.fragment.app.Fragment
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsFragment
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarFragment
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListFragment
import level.travel.presentation.user_story.reference.modules.destination_city.DestinationPlaceListFragment
import level.travel.presentation.util.extensions.addChildFragment

/**
 * The Compose pickers, stacked as children of dialogFragment so they share its result holder.
 */
class CompactAdultsAndKidsRouter(private val dialogFragment: Fragment) : AdultsAndKidsRouter {

    /**
     * These are expression bodies, so each show method returns whatever addChildFragment returns.
     */
    override fun showDestinationSearch(tourRequest: TourRequestPlainObject) =
        dialogFragment.addChildFragment(fragment = DestinationPlaceListFragment.newInstance(tourRequest))

    override fun showDepartureSearch(tourRequest: TourRequestPlainObject) =
        dialogFragment.addChildFragment(fragment = DepartureCityListFragment.newInstance(tourRequest))

    /**
     * hasFlex goes to the calendar picker unchanged, and this router never reads it.
     */
    override fun showDatesSearch(tourRequest: TourRequestPlainObject, hasFlex: Boolean) =
        dialogFragment.addChildFragment(fragment = ReferenceCalendarFragment.newInstance(tourRequest, hasFlex))

    override fun showTravellersSearch(tourRequest: TourRequestPlainObject) =
        dialogFragment.addChildFragment(fragment = AdultsAndKidsFragment.newInstance(tourRequest))

    override fun close() {
        // popBackStack is asynchronous: the child is removed when the manager next runs pending
        // transactions, not before this returns. On an empty child back stack it does nothing.
        dialogFragment.childFragmentManager.popBackStack()
    }
}
