/*
 * Lists the user and lifecycle events MainViewModel handles; MainCallbacksImpl produces all of
 * them except Init.
 */
package level.travel.presentation.user_story.search.modules.main

import level.travel.model.dto.popup.CouponDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class MainEvent: NavigationAction {
    /**
     * Sent by MainScreen when it enters composition.
     */
    object Init: MainEvent()
    class HotPriceDestinationSelected(val index: Int): MainEvent()
    class CouponClick(val coupon: CouponDto): MainEvent()
    class LinkClick(val link: String): MainEvent()
    object Dismiss: MainEvent()
}
