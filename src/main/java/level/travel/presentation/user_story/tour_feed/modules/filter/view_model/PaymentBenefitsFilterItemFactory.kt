/*
 * Function object whose invoke passes a PaymentBenefitsFilterPlainObject and a ResourceProvider
 * straight to the PaymentBenefitsFilterItem constructor and adds no logic.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.PaymentBenefitsFilterPlainObject
import level.travel.presentation.ResourceProvider

internal object PaymentBenefitsFilterItemFactory : (PaymentBenefitsFilterPlainObject, ResourceProvider) -> PaymentBenefitsFilterItem
    by ::PaymentBenefitsFilterItem
