/*
 * Sealed navigation-action root for events sent to the checkout payment view model.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment

import level.travel.presentation.components.view_model.NavigationAction

sealed class CheckoutPaymentEvent : NavigationAction
