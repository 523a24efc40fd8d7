/*
 * Wraps a payment benefits filter entry as a list item with an integer id. Its name comes directly
 * from the entry, its remaining fields pass through, and no tooltip or tooltip action is set.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.PaymentBenefitsFilterPlainObject
import level.travel.presentation.ResourceProvider

class PaymentBenefitsFilterItem(extra: PaymentBenefitsFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<Int>(
        id = extra.id,
        name = extra.name,
        selected = extra.selected,
        disabled = extra.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = extra.hotelCount,
        minPrice = extra.minPrice,
        resources = resources
    ) {}
