/*
 * Named price components, one for the chart and one for the matrix.
 */
package level.travel.model.enums

enum class MelroNixPriceComponent {
    CHART,
    MATRIX,
}
