/*
 * Declares a list item type that carries a payment type paired with an Int.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import level.travel.model.enums.PaymentType
import level.travel.presentation.components.ListItem

import app.ui.list.Item

interface PaymentTypeItem : Item, ListItem<Pair<PaymentType, Int>>
