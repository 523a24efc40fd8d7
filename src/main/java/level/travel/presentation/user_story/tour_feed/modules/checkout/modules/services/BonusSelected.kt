/*
 * Services state carrying the bonus type that was selected at checkout.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import level.travel.model.enums.BonusType

class BonusSelected(val bonusType: BonusType) : CheckoutServicesState()
