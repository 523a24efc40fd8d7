/*
 * Supplies four checkout pages to a ViewPager2 in fixed order: hotel, tourists, services, payment.
 * FragmentStateAdapter calls createFragment whenever it needs a page and may recreate pages, so
 * each call builds a new instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.CheckoutPaymentFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.CheckoutTouristFragment

internal class CheckoutPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches below; raising it without a new branch would show a blank Fragment.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CheckoutHotelFragment.newInstance()
            1 -> CheckoutTouristFragment.newInstance()
            2 -> CheckoutServicesFragment.newInstance()
            3 -> CheckoutPaymentFragment.create()
            else -> Fragment()
        }
    }
}
