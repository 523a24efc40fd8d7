/*
 * Computes, once at construction, the insurance age text and whether the senior rule applies to a
 * tourist.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.R
import level.travel.presentation.ResourceProvider

class InsuranceAgeItem(
    resources: ResourceProvider,
    age: Int,
    insuranceRequired: Boolean,
    hasSeniorRule: Boolean
) {
   val insuranceText: String = resources.getString(R.string.tourists_insurance_age_price_text)
   /**
    * All three conditions must hold: age 65 with both flags true gives true, while age 64 with the
    * same flags gives false.
    */
   val seniorRequired: Boolean = age >= 65 && hasSeniorRule && insuranceRequired
}
