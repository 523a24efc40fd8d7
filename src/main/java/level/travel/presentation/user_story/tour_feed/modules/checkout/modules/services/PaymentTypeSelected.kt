/*
 * Services state carrying the selected payment type for the checkout.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import level.travel.model.enums.PaymentType

class PaymentTypeSelected(val paymentType: PaymentType) : CheckoutServicesState()
