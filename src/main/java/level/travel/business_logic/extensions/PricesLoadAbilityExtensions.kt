/*
 * Maps AUTO_AVAILABLE to MANUAL_AVAILABLE; every other load ability becomes MANUAL_FAILED.
 */
package level.travel.business_logic.extensions

import level.travel.model.enums.PricesLoadAbility

fun PricesLoadAbility.toggleLoadAbility() = when (this) {
    PricesLoadAbility.AUTO_AVAILABLE -> PricesLoadAbility.MANUAL_AVAILABLE
    else -> PricesLoadAbility.MANUAL_FAILED
}
