package level.travel.presentation.components.features.hotel.offers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.travel.model.dto.Pension
import com.google.accompanist.pager.PagerState

/**
 * Wraps a page scroll as a plain () -> Unit so it can be passed where a click callback is
 * expected. The scroll runs in coroutineScope, so cancelling that scope stops it.
 */
class HotelRoomMealTypeOffersPagerAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    // Scrolls the pager to the given page in a new coroutine
    override fun invoke() {
        // launch returns at once, so invoke does not wait for the scroll animation to finish.
        coroutineScope.launch { pagerState.animateScrollToPage(page) }
    }
}

object HotelRoomOfferItemContentAction3 : () -> Unit {
    override fun invoke() {}
}

object HotelRoomOfferItemLoadingAction1 : () -> Unit {
    override fun invoke() {}
}

object HotelRoomOfferItemLoadingAction3 : () -> Unit {
    override fun invoke() {}
}

object HotelRoomOfferItemLoadingAction2 : () -> Unit {
    override fun invoke() {}
}

object OtherHotelsButtonTooltipOffersType : (Pension) -> Unit {
    override fun invoke(pension: Pension) {}
}
