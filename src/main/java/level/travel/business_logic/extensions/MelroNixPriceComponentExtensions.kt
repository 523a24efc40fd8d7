/*
 * Switches the price view between its chart and matrix components, each mapping to the other.
 */
package level.travel.business_logic.extensions

import level.travel.model.enums.MelroNixPriceComponent

fun MelroNixPriceComponent.toggleComponent() = when (this) {
    MelroNixPriceComponent.CHART -> MelroNixPriceComponent.MATRIX
    MelroNixPriceComponent.MATRIX -> MelroNixPriceComponent.CHART
}
